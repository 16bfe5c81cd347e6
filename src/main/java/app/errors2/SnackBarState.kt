/*
 * Snackbar effect whose Int fields default to -1 and whose texts default to null.
 */
package app.errors2

import androidx.annotation.StringRes

data class SnackBarState(
    val leftIcon: Int = -1,
    @StringRes val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
) : ViewEffect()
