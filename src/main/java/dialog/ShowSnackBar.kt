/*
 * A snackbar dialog event whose icon and button resources default to -1.
 */
package dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Text can come from a string resource or a raw message; both default to null.
 */
data class ShowSnackBar(
    @DrawableRes val leftIcon: Int = -1,
    @StringRes val text: Int? = null,
    val message: String? = null,
    @StringRes val buttonText: Int = -1,
    @DrawableRes val rightIcon: Int = -1,
) : DialogEvent()
