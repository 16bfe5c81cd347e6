/*
 * Error dialog effect with text resource IDs, a confirm callback and optional dismiss.
 */
package app.errors2

import androidx.annotation.StringRes

data class ErrorState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val dismissFunction: (() -> Unit)? = null
) :
    ViewEffect()
