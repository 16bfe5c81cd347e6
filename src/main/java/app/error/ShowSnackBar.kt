/*
 * Snack bar action with its text as a resource or a string, and icons and button defaulting to -1.
 */
package app.error

import androidx.annotation.StringRes

data class ShowSnackBar(
    val leftIcon: Int = -1,
    @param:StringRes val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1,
) : ActionLambda()
