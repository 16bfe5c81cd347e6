package app.ui.state2

/** A new professional experience was saved. */
object ExperienceCreated : UiState()
