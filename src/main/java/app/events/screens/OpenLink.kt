package app.events.screens

/** Opens the event's external link. */
data class OpenLink(
    val url: String
) : ScreenEvent()
