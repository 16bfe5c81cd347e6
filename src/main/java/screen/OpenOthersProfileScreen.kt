/*
 * Screen event that asks to open another user's profile by username.
 */
package screen

data class OpenOthersProfileScreen(
    val username:String
):ScreenEvent()
