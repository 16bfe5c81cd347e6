package org.lannera.viwin.ui.theme.components.buttons

/** Height and padding class of an app button. */
enum class ButtonSize { LARGE, MEDIUM, ULTRA_SMALL, SMALL }
