/*
 * Snackbar screen event whose icon and button resource ids default to -1, while the text resource
 * and raw message both default to null.
 */
package screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ShowSnackBar(
    @DrawableRes val leftIcon:Int = -1,
    @StringRes val text:Int? = null,
    val message:String? = null,
    @StringRes val buttonText:Int = -1,
    @DrawableRes val rightIcon:Int = -1
):ScreenEvent()
