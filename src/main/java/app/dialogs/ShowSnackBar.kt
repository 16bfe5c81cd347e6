/*
 * Snackbar dialog state whose fields default to -1 or null.
 */
package app.dialogs

data class ShowSnackBar(
	val leftIcon: Int = -1,
	val text: Int? = null,
	val message: String? = null,
	val buttonText: Int = -1,
	val rightIcon: Int = -1
) : DialogState()
