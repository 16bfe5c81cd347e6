package app.navigation

/**
 * A [PopTarget] that pops up to and including the specified [route].
 */
class InclusiveRoute(
    val route: String,
) : PopTarget {
    override val inclusive: Boolean
        get() = true

    override fun equals(other: Any?): Boolean =
        this === other || (other is InclusiveRoute && route == other.route)

    /**
     * inclusive is always true, so the hash varies only with route, matching equals.
     */
    override fun hashCode(): Int = 31 * inclusive.hashCode() + route.hashCode()

    override fun toString(): String = "Route(inclusive=true, route=$route)"
}
