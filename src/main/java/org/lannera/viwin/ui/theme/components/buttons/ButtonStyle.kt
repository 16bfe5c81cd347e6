package org.lannera.viwin.ui.theme.components.buttons

/** What an app button holds: text, an icon, or text with icons on one or both sides. */
enum class ButtonStyle {
    JUST_TEXT,
    JUST_ICON,
    INCLUDE_LEFT_ICON,
    INCLUDE_RIGHT_ICON,
    INCLUDE_TWO_ICONS,
    JUST_TEXT_WITHOUT_PADDING,
    INCLUDE_LEFT_ICON_WITHOUT_PADDING,
}
