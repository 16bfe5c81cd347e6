package app.ui.state5

/**
 * A failure that the server explained; its message is shown as given, confirm retries.
 */
data class ServerErrorDialog(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val shouldPopBackStackOnDismiss: Boolean = false,
)
