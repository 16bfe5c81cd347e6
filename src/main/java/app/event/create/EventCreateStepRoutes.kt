package app.event.create

import kotlinx.serialization.Serializable

/** The event wizard's second step (the event's type) in the event screens' graph. */
@Serializable
object EventCreateStepTwo

/** The wizard's last step (date, times, place, capacity, photos), whose Next creates the event. */
@Serializable
object EventCreateStepThree
