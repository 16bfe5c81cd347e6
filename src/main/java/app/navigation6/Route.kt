package app.navigation6

import kotlinx.serialization.Serializable

/**
 * The base of the main screen's tab routes (the bottom navigation's graph). Its serializer is
 * polymorphic: the subclasses' serial names tell them apart.
 */
@Serializable
abstract class Route

@Serializable
data object StartRoute : Route()

@Serializable
data object TicketRoute : Route()

@Serializable
data object ExtraRoute : Route()

@Serializable
data object ChatListRoute : Route()

@Serializable
data object ProfileRoute : Route()
