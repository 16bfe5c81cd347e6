package app.share.controller

import app.callback.Callback
import app.error.ErrorDialogState

/**
 * Receives the error of a failed follow (kind 0) or unfollow (kind 1) as title, description and
 * button text and shows it as a dialog whose button refreshes the followers list.
 */
class RetryAction(
    private val target: ShareController,
    val kind: Int,
) : (Int, Int, Int) -> Unit {

    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        target.sendEvent(
            ErrorDialogState(title, description, tryAgainButtonText, Callback(target::dispatchOnRefresh), Callback {})
        )
    }
}
