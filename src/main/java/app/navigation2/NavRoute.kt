package app.navigation2

import kotlinx.serialization.Serializable

/**
 * The base of the event screens' routes (the graph under EventManagement). Its serializer is the
 * sealed one, so a route encoded as a NavRoute names its subclass.
 */
@Serializable
sealed class NavRoute
