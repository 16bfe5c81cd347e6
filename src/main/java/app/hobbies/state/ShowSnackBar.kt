/*
 * Snackbar UI state whose text comes from an Int or a String message.
 */
package app.hobbies.state

data class SnackBarState(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
) : UiState()
