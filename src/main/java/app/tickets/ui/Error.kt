/*
 * Error dialog content as string resource ids, with confirm and dismiss callbacks and a back-stack
 * pop flag that defaults to true.
 */
package app.tickets.ui

import androidx.annotation.StringRes

data class ErrorState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: () -> Unit,
    val dismissFunction: () -> Unit
): AbstractBaseEntity()
