/*
 * Immutable snapshot of the cover editing screen: the covers list, which may be null, plus
 * button-enabled and loading flags.
 */
package ui.state

import app.cover.ItemListState

data class EditCoverState(
    val coversViewEntity: ItemListState?,
    val addPhotoButtonIsEnabled: Boolean,
    val saveButtonIsEnabled: Boolean,
    val isSubmitLoading: Boolean,
    val isInformationFetcherLoading: Boolean
)
