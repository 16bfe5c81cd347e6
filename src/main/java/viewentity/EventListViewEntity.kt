package viewentity

/** The events a search found. */
data class EventListViewEntity(val events: List<EventInformationViewEntity>)

typealias EventsViewEntity = EventListViewEntity

typealias SearchEventsViewEntity = EventListViewEntity
