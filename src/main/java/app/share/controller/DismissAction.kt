package app.share.controller

import app.error.ServerError

/**
 * Receives the server's message of a failed follow (kind 0) or unfollow (kind 1) and shows it as
 * a dialog whose button refreshes the followers list; dismissing it keeps the screen.
 */
class DismissAction(
    private val target: ShareController,
    val kind: Int,
) : (String, Int) -> Unit {

    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        target.sendEvent(
            ServerError(
                serverMessage = serverMessage,
                tryAgainButtonText = tryAgainButtonText,
                shouldPopBackStackOnDismiss = false,
                confirmFunction = target::dispatchOnRefresh,
                dismissFunction = {},
            )
        )
    }
}
