package app.ui.state5

/**
 * A failed load or save of the social links, shown with string resources; confirm retries.
 */
data class ErrorDialog(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val shouldPopBackStackOnDismiss: Boolean = false,
)
