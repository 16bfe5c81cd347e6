package ui.state

import app.cover.CoversViewEntity

/**
 * As a data class, it is updated through copy; coversViewEntity may be null.
 */
data class EditCoverState(
    val coversViewEntity: CoversViewEntity?,
    val addPhotoButtonIsEnabled: Boolean,
    val saveButtonIsEnabled: Boolean,
    val isSubmitLoading: Boolean,
    val isInformationFetcherLoading: Boolean
)
