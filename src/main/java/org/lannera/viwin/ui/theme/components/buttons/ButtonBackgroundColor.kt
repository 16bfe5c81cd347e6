package org.lannera.viwin.ui.theme.components.buttons

/** Palette tone of an app button's background; NON leaves it transparent. */
enum class ButtonBackgroundColor { NEUTRAL10, YELLOW, NEUTRAL1, NEUTRAL0, BLUE, BLUE10, LIGHT_GRAY, NON }
