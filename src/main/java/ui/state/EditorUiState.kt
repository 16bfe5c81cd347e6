package ui.state

/** The cover editor's state under the name its button items (app.feature.ui.ButtonListItems) read. */
typealias EditorUiState = EditCoverState
