/*
 * Snackbar content: text comes as a string resource or a plain message; icons and button text
 * default to -1.
 */
package app.tickets.ui

import androidx.annotation.StringRes

data class SnackBarState(
    val leftIcon: Int = -1,
    @StringRes val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
): AbstractBaseEntity()
