package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The event management tab's own route: no particular event screen asked for. */
@Serializable
@SerialName("EventManagementRoute")
data object EventManagementRoute : NavRoute()
