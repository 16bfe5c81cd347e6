/*
 * Error UI state with integer text fields, an optional message, and confirm and dismiss callbacks.
 */
package app.hobbies.state

data class ErrorState(
    val title: Int,
    val description: Int = -1,
    val tryAgainButtonText: Int,
    val message: String?= null,
    val shouldPopBackStackOnDismiss: Boolean = false,
    val confirmFunction: () -> Unit,
    val dismissFunction: (() -> Unit)? = null,
) : UiState()
