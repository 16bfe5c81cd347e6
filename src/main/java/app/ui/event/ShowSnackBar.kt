/*
 * Snackbar event whose icon and button resources default to -1; text comes from a nullable
 * resource id or nullable message.
 */
package app.ui.event

import androidx.annotation.StringRes

data class ShowSnackBar(
    @StringRes val leftIcon: Int = -1,
    @StringRes val text: Int? = null,
    val message: String? = null,
    @StringRes val buttonText: Int = -1,
    @StringRes val rightIcon: Int = -1,
) : UiEvent()
