/*
 * Snackbar content with an optional text resource and message, where -1 marks an unset icon or
 * button.
 */
package ui.model.snackbar

data class ShowSnackBar(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
)
