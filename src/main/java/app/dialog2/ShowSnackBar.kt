/*
 * A snack bar ActionLambda. Its Int fields default to -1, and its texts to null.
 */
package app.dialog2

data class ShowSnackBar(
	val leftIcon: Int = -1,
	val text: Int? = null,
	val message: String? = null,
	val buttonText: Int = -1,
	val rightIcon: Int = -1
) : ActionLambda()
