package app.base

import androidx.annotation.StringRes

/** An error the server described itself; the dialog's button runs [confirmFunction]. */
data class ServerErrorState(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
)
