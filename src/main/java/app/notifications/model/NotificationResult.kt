package app.notifications.model

import app.errors.ErrorMessage
import app.ui.state.ActionFunction

/**
 * An error of the notification center as its dialog shows it: texts from resources, or the
 * server's own message (Failure).
 */
sealed class NotificationResult {
    abstract val tryAgainButtonText: Int
    abstract val confirmFunction: ActionFunction

    class Success(
        val title: Int,
        val description: Int,
        override val tryAgainButtonText: Int,
        override val confirmFunction: ActionFunction,
    ) : NotificationResult()

    class Failure(
        val serverMessage: String,
        override val tryAgainButtonText: Int,
        override val confirmFunction: ActionFunction,
    ) : NotificationResult()

    companion object {
        fun of(message: ErrorMessage): NotificationResult =
            message.serverMessage?.let { Failure(it, message.tryAgainButtonText, message.onConfirm) }
                ?: Success(message.title, message.description, message.tryAgainButtonText, message.onConfirm)
    }
}
