/*
 * Stores the email and token in the view model's state, then suspends while collecting its events
 * and turns each one into a Dialog passed to onNavigate, built from string resources of the given
 * Context. Retryable events also hand their confirm function to onResult, wrapped in a
 * CallbackWrapper. The success event calls onComplete, and events of any other type are ignored.
 */
package app.certificates.addedit

import android.content.Context

import app.editor.CallbackWrapper

import app.nav.ShowDialogEvent

import app.nav.ShowErrorEvent

import app.nav.ShowPasswordUpdatedAndGoBack

import app.navigation5.Dialog

import kotlinx.coroutines.flow.collectLatest

internal suspend fun emailTokenSubmitEffect(
    viewModel: AddEditCertificateViewModel,
    email: String,
    token: String,
    context: Context,
    onNavigate: (Dialog) -> Unit,
    onResult: (Any) -> Unit,
    onSuccess: (Any) -> Unit,
    onFailure: () -> Unit,
    onComplete: () -> Unit
) {
    viewModel.emit(viewModel.store.value.copy(email = email, token = token))

    viewModel.events.collectLatest { event ->
        when (event) {
            is ShowDialogEvent -> {
                onNavigate(
                    Dialog(
                        context.getString(event.title),
                        context.getString(event.description),
                        context.getString(event.tryAgainButtonText),
                        null
                    )
                )

                onResult(CallbackWrapper(event.confirmFunction, 4))
            }

            is ShowErrorEvent -> {
                // Server errors show the server's own text as the title and have no description.
                onNavigate(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
                onResult(CallbackWrapper(event.confirmFunction, 6))
            }

            is ShowPasswordUpdatedAndGoBack -> {
                // The success dialog uses fixed string resources rather than values taken from the
                // event.
                onNavigate(
                    Dialog(
                        context.getString(2131952175),
                        context.getString(2131952176),
                        context.getString(2131952161), null
                    )
                )
                onComplete()
            }
        }
    }
}
