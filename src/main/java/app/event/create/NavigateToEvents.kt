package app.event.create

/** The event is created: the wizard closes and the events are shown. */
object NavigateToEvents : EventCreateEvent()
