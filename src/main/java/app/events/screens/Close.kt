package app.events.screens

/** Closes the event detail screen. */
object Close : ScreenEvent()
