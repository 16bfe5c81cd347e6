package emailflow

import android.content.Context
import androidx.compose.runtime.State
import app.auth2.ForgotPasswordState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

// The forgot-password screen's actions, as it calls them on its view model.

/** Typing in the e-mail field: [StateUpdateCoroutine] writes it into the state. */
@Suppress("UNCHECKED_CAST")
internal fun EmailViewModel.onEmailChanged(text: String) =
    launchOnMain(EmptyCoroutineContext, StateUpdateCoroutine(this, text, null) as suspend CoroutineScope.() -> Unit)

/** The send button: checks the e-mail, then asks for the reset mail. */
internal fun EmailViewModel.onSubmitClicked() = launchInContext { VerifyEmailCoroutine(this@onSubmitClicked)() }

/**
 * Runs the screen's effect ([SubmitEmailCoroutine]): fills in [enteredEmail], then shows each
 * result as a dialog; after the mail is sent, either dialog button leaves the screen. The screen's
 * callbacks are the graph's, which take whatever the effect hands them: a dialog route to open
 * and the actions its confirm and dismiss buttons run. [currentState] is read when a result comes.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun EmailViewModel.handleEvents(
    enteredEmail: String,
    openDialogScreen: (String?) -> Unit,
    context: Context,
    dialogConfirmButtonAction: (String?) -> Unit,
    dialogDismissButtonAction: (String?) -> Unit,
    currentState: () -> ForgotPasswordState,
    popBackStack: () -> Unit,
) = SubmitEmailCoroutine(
    this,
    enteredEmail,
    openDialogScreen as (Any?) -> Unit,
    context,
    dialogConfirmButtonAction as (Any?) -> Unit,
    dialogDismissButtonAction as (Any?) -> Unit,
    object : State<ForgotPasswordState> {
        override val value: ForgotPasswordState get() = currentState()
    },
    popBackStack,
)()
