package snackbar

/**
 * State of the check-in scanner screen: [loading] is true while the scanner takes the next camera
 * frame, false while a frame is being scanned.
 */
data class SnackBarState(
    @JvmField val loading: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun withBusy(state: SnackBarState, loading: Boolean): SnackBarState = state.copy(loading = loading)
    }
}
