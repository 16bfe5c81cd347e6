package app.feature.ui

import ui.state.EditCoverState

/** The cover editor's state (ui.state.EditorUiState) under the names its button items read. */
/** Save is enabled once a main cover is chosen. */
val EditCoverState.isPrimaryEnabled: Boolean get() = saveButtonIsEnabled

val EditCoverState.isPrimaryLoading: Boolean get() = isSubmitLoading

/** Add photo is enabled while there is room for another cover. */
val EditCoverState.isSecondaryEnabled: Boolean get() = addPhotoButtonIsEnabled

/** The buttons' click actions: kind 0 saves, kind 1 asks for a photo. */
typealias EditorClickAction = ZeroArgAction
