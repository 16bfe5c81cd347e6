package app.ui.state3

/**
 * Events that my profile home sends to its screen.
 */
abstract class UiEvent
