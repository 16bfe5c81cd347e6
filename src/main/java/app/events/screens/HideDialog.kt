package app.events.screens

/** Hides the dialog the event detail screen shows. */
object HideDialog : ScreenEvent()
