package app.certificate.editor.state

import state.DismissState

/** A saved certificate ends the editor. */
val CertificateAdded: Any get() = DismissState

val CertificateEdited: Any get() = DismissState
