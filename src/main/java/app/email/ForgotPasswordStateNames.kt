package app.email

import app.auth2.ForgotPasswordState

/** The typed e-mail, as the forgot-password screen names it. */
val ForgotPasswordState.email: String get() = emailEditText

/** The e-mail field's message (a string resource, -1 for none), as the screen names it. */
val ForgotPasswordState.errorMessageRes: Int get() = emailMessage
