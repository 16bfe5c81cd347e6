package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The QR scan screen where the owner checks attendees in; the event details' NavigateToEventCheckInScreen
 * opens it. The ticket's code names the event, so the route carries nothing.
 */
@Serializable
@SerialName("EventCheckInScreen")
data object EventCheckInScreen : NavRoute()
