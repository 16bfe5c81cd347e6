package app.events.screens

/**
 * What the event details screen is told to do once: navigate, show a message or a dialog, pay.
 */
sealed class ScreenEvent
