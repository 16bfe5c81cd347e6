package exceptions

import app.core.AppException

/** The chosen username is taken, or its check could not be made; no sign-up was sent. */
class InvalidUsernameException : AppException()
