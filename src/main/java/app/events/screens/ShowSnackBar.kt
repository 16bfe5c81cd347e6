/*
 * Screen event for a snack bar whose icon and button Ints default to -1, while the string resource
 * text and the plain message default to null.
 */
package app.events.screens

import androidx.annotation.StringRes

data class ShowSnackBar(
    val leftIcon: Int = -1,
    @StringRes val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
): ScreenEvent()
