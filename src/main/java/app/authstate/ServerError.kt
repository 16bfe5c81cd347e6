package app.authstate

/**
 * ProfileState variant with a server message text and an Int for the try-again button text.
 */
internal data class ServerError(val serverMessage: String, val tryAgainButtonText: Int) :
    ProfileState()
