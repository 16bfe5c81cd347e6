package app.eventlocation

/** One-off events of the event location picker to its screen. */
abstract class LocationEvent
