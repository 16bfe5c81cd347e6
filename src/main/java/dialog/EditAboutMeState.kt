/*
 * Immutable state for the edit-about-me dialog: its text, loaded entity, button enablement and
 * loading flags.
 */
package dialog

import app.aboutme.AboutMeInformationViewEntity

/**
 * Only the entity may be null.
 */
data class EditAboutMeState(
    val summaryEditText: String,
    val aboutMeInformationViewEntity: AboutMeInformationViewEntity?,
    val addPhotoButtonIsEnabled: Boolean,
    val saveButtonIsEnabled: Boolean,
    val isSubmitLoading: Boolean,
    val isInformationFetcherLoading: Boolean,
)
