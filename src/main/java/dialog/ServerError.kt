/*
 * A dialog event carrying a server message, the retry label resource and the confirm or dismiss
 * actions.
 */
package dialog

import androidx.annotation.StringRes
import app.ui.card.ConfirmAction

/**
 * Only the dismiss action is optional.
 */
data class ServerError(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: ConfirmAction,
    val dismissFunction: ConfirmAction? = null,
) : DialogEvent()
