package app.navigation5

import kotlinx.serialization.Serializable

/**
 * The base of the top-level routes. Its serializer is polymorphic: the subclasses' serial names
 * tell them apart.
 */
@Serializable
abstract class Screen
