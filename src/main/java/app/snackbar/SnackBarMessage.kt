/*
 * Holds snack bar content; every field has a default, so callers set only what they need.
 */
package app.snackbar

import androidx.annotation.StringRes

data class SnackBarMessage(
    val leftIcon: Int = -1,
    @StringRes
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
)
