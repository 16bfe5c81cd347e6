package app.dispatch

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions2.openCompleteProfile
import app.authstate.AuthenticationHomeState
import app.avatar.AvatarState
import app.navigation3.CompleteProfileInformation
import app.navigation3.Login
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

// The auth home's actions, as its screen calls them on the view model.

/** The screen's state. */
val AuthViewModel.stateFlow: StateFlow<AuthenticationHomeState> get() = store

/** Typing in the e-mail field (clears its message): [NeededInformationFetcher] writes it into the state. */
@Suppress("UNCHECKED_CAST")
fun AuthViewModel.onEmailChanged(text: String) =
    launchOnMain(EmptyCoroutineContext, NeededInformationFetcher(this, text, null) as suspend CoroutineScope.() -> Unit)

/** The continue button: checks the e-mail, then looks up whether it has an account. */
fun AuthViewModel.onContinueClick() = launchInContext { EmailValidationCoroutine(this@onContinueClick)() }

/** The Google button: signs in with the Google account the user picks. */
fun AuthViewModel.onGoogleClick(context: Context) =
    launchInContext { GoogleSignInCoroutine(this@onGoogleClick, context)() }

/**
 * Runs the auth home's effect ([AuthStateLauncher]) with the screen's callbacks: a known e-mail
 * opens log-in, an unknown one (or an unknown Google user, with its token) profile completion, a
 * Google sign-in the main screen; errors open a dialog or, when they are only a message, a snack
 * bar. [openDialogScreen] is the graph's dialog action, which takes the dialog route itself.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AuthStateLauncher(
    viewModel: AuthViewModel,
    navigateToLoginScreen: (String) -> Unit,
    navigateToNormalScreen: () -> Unit,
    navigateToCompleteProfileInformationPage: (String) -> Unit,
    openDialogScreen: (String) -> Unit,
    context: Context,
    showSnackBar: (String) -> Unit,
    state: State<AuthenticationHomeState>,
) = AuthStateLauncher(
    viewModel,
    { route: Login -> navigateToLoginScreen(route.enteredEmail) },
    navigateToNormalScreen,
    { route: CompleteProfileInformation -> openCompleteProfile(navigateToCompleteProfileInformationPage, route) },
    openDialogScreen as (Any?) -> Unit,
    context,
    // The shell's banner takes the message itself, whatever the screen's parameter type says.
    showSnackBar as (AvatarState) -> Unit,
    // The launcher only reads the state, when an event arrives.
    object : MutableState<AuthenticationHomeState> {
        override var value: AuthenticationHomeState
            get() = state.value
            set(_) {}
        override fun component1() = value
        override fun component2(): (AuthenticationHomeState) -> Unit = {}
    },
).run()
