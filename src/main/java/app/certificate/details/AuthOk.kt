package app.certificate.details

import app.errors3.UiEvent

/** The certificate was deleted. */
object AuthOk : UiEvent()
