package app.signupform

import android.content.Context
import app.certificate.CertificateInformationViewEntity
import app.errors3.CertificateDetailsScreenState
import app.errors3.DeleteCertificateDialog
import menu.MenuOption

/** The certificate shown by the details screen, once loaded. */
val CertificateDetailsScreenState.certificate: CertificateInformationViewEntity?
    get() = details

/** The certificate's file: the link it was issued under. */
val CertificateInformationViewEntity.fileUrl: String
    get() = link

/**
 * Selects the certificate [id], loads it and hands the view model's events to the screen's
 * callbacks until the screen leaves (see [SelectionHandler]).
 */
suspend fun SignUpViewModel.collectEvents(
    id: String,
    openDialogScreen: (Any?) -> Unit,
    context: Context,
    onConfirmAction: (Any?) -> Unit,
    onDismissAction: (Any?) -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (Any?) -> Unit,
) = SelectionHandler(this, id, openDialogScreen, context, onConfirmAction, onDismissAction, popBackStack, showSnackBar)()

/** The details menu: option 0 edits the certificate, option 1 asks before deleting it. */
fun SignUpViewModel.onMenuOptionSelected(option: MenuOption, state: CertificateDetailsScreenState, openEdit: (String) -> Unit) {
    when (option.id) {
        0 -> state.selectedCertificateId?.let(openEdit)
        else -> sendEvent(DeleteCertificateDialog { launchInContext { AuthCheckHandler(this@onMenuOptionSelected)() }; Unit })
    }
}
