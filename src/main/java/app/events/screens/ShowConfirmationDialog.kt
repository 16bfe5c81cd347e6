package app.events.screens

/** Asks the user to confirm; [request] runs when they do. */
data class ShowConfirmationDialog(
    val request: () -> Unit
) : ScreenEvent()
