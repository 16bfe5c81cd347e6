package org.lannera.viwin.ui.theme.components.buttons

/** Palette tone of an app button's text and icons. */
enum class ButtonContentColor { NEUTRAL10, NEUTRAL7, YELLOW, NEUTRAL1, NEUTRAL0, BLUE, RED }
