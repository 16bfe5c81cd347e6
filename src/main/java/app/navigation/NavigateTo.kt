/*
 * A navigation request holding a route and an optional pop target. Equality and hashing use only
 * those two fields.
 */
package app.navigation

class NavigateTo(
    val route: String,
    val popUpTo: PopTarget?
) : NavigationEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateTo) return false
        if (this.route != other.route) return false
        return popUpTo == other.popUpTo
    }

    override fun hashCode(): Int {
        var result = this.route.hashCode()
        result = (result * 31) + (this.popUpTo?.hashCode() ?: 0)
        // The added constant term is the same for every instance, so equal objects still get equal
        // hashes.
        return (result * 31) + 1231
    }

    override fun toString(): String = "NavigateTo(route=${this.route}, popUpTo=${this.popUpTo}, isSingleTop=true)"
}
