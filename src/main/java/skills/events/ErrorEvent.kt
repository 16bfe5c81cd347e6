/*
 * Dialog event holding string resource ids for title, body and retry button, optional confirm and
 * dismiss actions, and whether dismissal pops the back stack.
 */
package skills.events
import org.lannera.viwin.R

import pd.ActionFunction

data class ErrorEvent(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean,
    val confirmFunction: ActionFunction?,
    val dismissFunction: ActionFunction? = null,
) : DialogEvent() {
    /**
     * Shortcut for the generic error: fixed error strings, no back-stack pop and no dismiss
     * action.
     */
    constructor(confirmFunction: ActionFunction?) : this(
        title = R.string.dialog_something_went_wrong_title,
        description = R.string.generic_dialog_error_message,
        tryAgainButtonText = R.string.dialog_something_went_wrong_try_again,
        shouldPopBackStackOnDismiss = false,
        confirmFunction = confirmFunction,
        dismissFunction = null,
    )
}
