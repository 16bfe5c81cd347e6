package app.ui.state2

/** An existing professional experience was saved with its changes. */
object ExperienceUpdated : UiState()
