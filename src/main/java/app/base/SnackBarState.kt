package app.base

/** A message for the screen's snackbar: [message] or [text], whichever the sender gave. */
data class SnackBarState(
    val message: String? = null,
    val text: String? = null,
)
