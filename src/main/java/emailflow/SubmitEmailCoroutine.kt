/*
 * Runs the email submission step and turns the view model's events into dialogs for the screen. It
 * first starts a state-update coroutine through the view model, then collects the view model's
 * events and builds a Dialog for each one from string resources or the server message. Every
 * dialog goes to onFirst. Only the submitted event also hands onAfterSubmit to both the success
 * and the failure callback.
 */
package emailflow

import android.content.Context
import androidx.compose.runtime.State
import app.auth2.DialogEvent
import app.auth2.EmailSubmitted
import app.auth2.ForgotPasswordState
import app.auth2.ServerError
import app.navigation5.Dialog
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import org.lannera.viwin.R

internal class SubmitEmailCoroutine(
    private val viewModel: EmailViewModel,
    private val enteredEmail: String,
    private val onFirst: (Dialog) -> Unit,
    private val context: Context,
    private val onSuccess: (() -> Unit) -> Unit,
    private val onFailure: (() -> Unit) -> Unit,
    private val stateHolder: State<ForgotPasswordState>,
    private val onAfterSubmit: () -> Unit,
) {

    suspend operator fun invoke() {
        viewModel.launchInContext(EmptyCoroutineContext) {
            StateUpdateCoroutine(viewModel, enteredEmail, null).invokeSuspend(Unit)
        }
        // An event that matches none of the three branches produces no dialog and no callback.
        viewModel.events.collect { event ->
            when (event) {
                is EmailSubmitted -> {
                    // The email is read from stateHolder when the event arrives, not when
                    // submission started, and is formatted with the device's default locale.
                    onFirst(
                        Dialog(
                            title = context.getString(R.string.pass_reset_request_sent),
                            description = String.format(
                                Locale.getDefault(),
                                context.getString(R.string.pass_reset_request_send_msg),
                                stateHolder.value.emailEditText
                            ),
                            confirmButtonText = context.getString(R.string.ok)
                        )
                    )
                    // Both callbacks get a lambda that runs onAfterSubmit, so the follow-up action
                    // is the same whichever path the caller takes.
                    onSuccess { onAfterSubmit() }
                    onFailure { onAfterSubmit() }
                }

                is DialogEvent -> {
                    onFirst(
                        Dialog(
                            title = context.getString(event.titleRes),
                            description = context.getString(event.descriptionRes),
                            confirmButtonText = context.getString(event.confirmButtonRes)
                        )
                    )
                }

                is ServerError -> {
                    // Server errors use the raw server message as the title and have no
                    // description.
                    onFirst(
                        Dialog(
                            title = event.serverMessage,
                            confirmButtonText = context.getString(event.tryAgainButtonText)
                        )
                    )
                }
            }
        }
    }
}
