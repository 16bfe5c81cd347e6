package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The event wizard's first step (the create-event deep link opens it). */
@Serializable
@SerialName("CreateEventScreen")
data object CreateEventScreen : NavRoute()
