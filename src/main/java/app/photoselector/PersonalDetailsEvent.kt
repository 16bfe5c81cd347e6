package app.photoselector

import app.errors.ErrorMessage

/** The one-off events of the personal details screen. */
sealed class PersonalDetailsEvent {
    /** The details were saved. */
    object Saved : PersonalDetailsEvent()

    /** Leave the screen. */
    object Dismiss : PersonalDetailsEvent()

    /** Try saving again after a failed save. */
    object ResumeSaving : PersonalDetailsEvent()

    /** Load the profile details again after a failed load. */
    object RetryMetadataFetch : PersonalDetailsEvent()
}

/**
 * An action the screen carries out: [OpenPhotoSelector] opens the photo picker, asking for the
 * image permissions first where needed.
 */
abstract class ActionLambda : PersonalDetailsEvent()

/**
 * A failure the screen shows as a dialog: [Error] with resource texts, [ServerError] with the
 * server's own message. The confirm button runs the error's onConfirm (its retry).
 */
sealed class ErrorState : PersonalDetailsEvent() {
    companion object {
        fun of(message: ErrorMessage): ErrorState = message.serverMessage?.let {
            ServerError(it, message.tryAgainButtonText, message.onConfirm, message.onTryAgain)
        } ?: Error(message.title, message.description, message.tryAgainButtonText, message.onConfirm, message.onTryAgain)
    }
}
