package app.ui.state2

/** Asks the screen to leave; [onPerformBack] pops the back stack. */
class BackPressEvent(val onPerformBack: () -> Unit) : UiState()
