package app.photoselector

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

    /** Open the photo picker, asking for the image permissions first where needed. */
    object PickImage : PersonalDetailsEvent()
}
