package settings.state

/** The one-off events of the skills settings screen: the saved message and the error dialogs. */
sealed class DialogViewState

/** The skills were saved. */
object SuccessViewState : DialogViewState()
