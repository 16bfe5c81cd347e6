package app.ui.tabs

/** Where a tab row's scrolling stands: the index of the tab now in view (a pager's current page). */
fun interface TabScrollState {
    fun currentIndex(): Int
}
