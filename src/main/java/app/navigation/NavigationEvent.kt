package app.navigation

/** A navigation request that a screen sends through its route channel. */
sealed class NavigationEvent

/** Go back one screen. */
data object NavigateBack : NavigationEvent()

/** Where a navigation pops the back stack up to before it goes on. */
sealed interface PopTarget {
    val inclusive: Boolean

    fun isInclusive(): Boolean = inclusive

    /** Up to the screen that is current when the navigation runs. */
    data class Named(override val inclusive: Boolean) : PopTarget
}
