package app.experience.model

/** The events that the experience details view model sends its screen once. */
sealed class BaseUiEvent

class ShowErrorDialog(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
) : BaseUiEvent()

class ShowServerErrorDialog(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
) : BaseUiEvent()

class ShowDeleteBrivoLorDialogEvent(val onDelete: () -> Unit) : BaseUiEvent()

class ShowSnackbar(val messageRes: Int? = null, val message: String? = null) : BaseUiEvent()

object BrivoLorDeletedEvent : BaseUiEvent()
