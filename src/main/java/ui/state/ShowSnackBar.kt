/*
 * Snackbar content; icon and button fields default to -1, texts to null.
 */
package ui.state

data class ShowSnackBar(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
) : DialogInfo()
