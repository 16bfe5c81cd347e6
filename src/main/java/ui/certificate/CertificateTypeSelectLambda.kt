/*
 * Seeds the certificate view model with the username and certificate type and clears loading. It
 * then hands each emitted event, along with the screen's callbacks, to handleFeedbackEvent.
 */
package ui.certificate

import android.content.Context
import app.navigation5.Dialog
import app.events.ui.InvokeAdapter
import kotlinx.coroutines.flow.collectLatest
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import app.avatar.AvatarState

/**
 * The call suspends while events are collected and returns only when the flow ends or the
 * coroutine is cancelled.
 */
internal suspend fun invoke(
    context: Context,
    viewModel: CertificateViewModel,
    incomingUsername: String?,
    certificateType: CertificateType,
    action: () -> Unit,
    avatarSender: (AvatarState) -> Unit,
    eventSender: (InvokeAdapter) -> Unit,
    editorSender: (() -> Unit) -> Unit,
    dialogCallback: (Dialog) -> Unit
) {
    viewModel.updateState(state = viewModel.state.value.copy(incomingUsername = incomingUsername))
    // This copy reads state.value again, so it keeps the username set on the line before.
    viewModel.updateState(state = viewModel.state.value.copy(certificateType = certificateType))
    viewModel.setLoading(loading = false)
    // Listen for events
    viewModel.events.collectLatest { state ->
        handleFeedbackEvent(state, context, dialogCallback, action, eventSender, editorSender, avatarSender)
    }
}
