package org.lannera.viwin.ui.theme.components.buttons

/** Palette tone of an app button's border; NON draws none. */
enum class ButtonStrokeColor { BLUE, RED, GRAY, NON }
