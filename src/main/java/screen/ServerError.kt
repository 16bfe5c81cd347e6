/*
 * Screen event with a server message, retry button text and confirm and dismiss callbacks.
 */
package screen

import androidx.annotation.StringRes

data class ServerError(
    val serverMessage:String,
    @StringRes val tryAgainButtonText:Int,
    val shouldPopBackStackOnDismiss:Boolean = true,
    val confirmFunction:()->Unit,
    val dismissFunction: ()->Unit
):ScreenEvent()
