/*
 * Error variant that shows server-supplied message text with a string-resource button label; its
 * dismiss callback defaults to null.
 */
package app.photoselector

import androidx.annotation.StringRes

data class ServerError(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: (() -> Unit)?,
    val dismissFunction: (() -> Unit)? = null
) : ErrorState()
