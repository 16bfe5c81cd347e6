package app.event.create

import com.mapbox.geojson.Point

/** One-off events of the event creation wizard to its screen. */
abstract class EventCreateEvent {
    /** Asks the screen to confirm removing the selected skill. */
    object Invoke : EventCreateEvent()
}

typealias MapEvent = EventCreateEvent

/** Leaves the event-type step: the type needs no payment account, or the account has one. */
object NavigateBackEvent : EventCreateEvent()

/** The capacity as typed, handed to the screen's capacity field. */
data class LinkEvent(val description: String?) : EventCreateEvent()

/** Moves the location map to [point]; null when the chosen address has no coordinate. */
data class PointEvent(val point: Point?) : EventCreateEvent()

/** Opens the photo picker, for the gathering spot's gallery if [forAddress], else for the event's photos. */
data class PickPhotoEvent(val forAddress: Boolean) : EventCreateEvent()

/** Shows the string [resId] in a snackbar. */
data class SnackBarMessage(val resId: Int) : EventCreateEvent()
