package app.certificate.editor

/**
 * A dialog button's action that runs [action]; the ticket screen's error dialogs pass their
 * go-back callback this way (kind 1 after a server error, 2 after a failure with resource texts).
 */
internal class CertificateEditorAction(
    private val action: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
