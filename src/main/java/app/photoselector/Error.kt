/*
 * Describes an error dialog by string resource ids, with an optional confirm callback and a
 * dismiss callback that defaults to null.
 */
package app.photoselector

import androidx.annotation.StringRes

data class Error(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: (() -> Unit)?,
    val dismissFunction: (() -> Unit)? = null
) : ErrorState()
