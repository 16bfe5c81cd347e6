package app.auth2

/** What the forgot-password screen is told to do next. */
abstract class AuthState

typealias EmailUiEvent = AuthState

/** The reset e-mail was sent. */
object EmailSubmitted : AuthState()

data class DialogEvent(val titleRes: Int, val descriptionRes: Int, val confirmButtonRes: Int) : AuthState()
