package app.base

import androidx.annotation.StringRes

/** An error shown with texts from resources; the dialog's button runs [confirmFunction]. */
data class ErrorState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
)
