package app.certificate.editor.state

/** Asks the certificate editor screen to leave; the screen runs [onPerformBack] to do so. */
class ScreenEvent(val onPerformBack: () -> Unit)
