package app.errors3

/** A failed call whose server sent its own message; the button runs [confirmFunction]. */
class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
) : UiEvent()
