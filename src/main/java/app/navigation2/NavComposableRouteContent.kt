package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account5.AccountViewModel
import app.actions2.SignInViewModel
import app.certificates.addedit.AddEditCertificateViewModel
import app.navigation3.AuthenticationHome
import app.navigation3.UpdatePassword
import app.navigation3.Login
import app.navigation3.NavigationRouteAction
import app.navigation5.Dialog
import app.navigation5.Maintenance
import app.navigation5.NormalScreen
import app.navigation5.OnBoardingScreen
import app.navigation5.SplashScreen
import app.ui.screens.LoginScreen
import app.ui3.AppUpdateScreens
import app.ui3.EmailConfirmationScreen
import errordialog.ErrorDialogData
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content of navigation destinations, selected by [kind]: 3 is the log-in screen and 4 the
 * new-password screen of the authentication graph, 5 the splash screen (the health check, then onboarding, the main screen or
 * the maintenance notice). The two slots after the controller hold, for kind 5, the dialog's
 * confirm and dismiss states, where the splash leaves the actions of the error dialog it opens;
 * for kinds 3 and 4 the graph's callbacks, in the order the screen takes them.
 */
class NavComposableRoute(
    val primaryContent: Any?,
    val secondaryContent: Any?,
    val navController: NavHostController,
    val firstState: Any?,
    val secondState: Any?,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The log-in screen (kind 3): leaving for the main screen, a snack bar, opening a dialog. */
    constructor(
        content: Any?,
        navController: NavHostController,
        onLoggedIn: () -> Unit,
        showSnackBar: (Any?) -> Unit,
        openDialog: (Any?) -> Unit,
    ) : this(content, onLoggedIn, navController, showSnackBar, openDialog, 3)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                3 -> LogIn(entry.toRoute<Login>())
                4 -> NewPassword(entry.toRoute<UpdatePassword>())
                else -> Splash()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Splash() {
        (primaryContent as ComposableLambda).invoke(false, currentComposer, 0)
        (secondaryContent as ComposableLambda).invoke(false, currentComposer, 0)
        val viewModel = koinViewModel<AccountViewModel>()
        val confirmAction = firstState as MutableState<Any?>
        val dismissAction = secondState as MutableState<Any?>
        AppUpdateScreens.AppUpdateCheck(
            viewModel,
            { dialog: ErrorDialogData ->
                navController.navigate(Dialog(dialog.title, dialog.description, dialog.tryAgainButtonText, null))
            },
            { action: () -> Unit -> confirmAction.value = action },
            { action: () -> Unit -> dismissAction.value = action },
            { leaveSplashFor(OnBoardingScreen.INSTANCE) },
            { leaveSplashFor(NormalScreen.INSTANCE) },
            { message: String -> leaveSplashFor(Maintenance(message)) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LogIn(route: Login) {
        val onLoggedIn = secondaryContent as () -> Unit
        val showSnackBar = firstState as (Any?) -> Unit
        val openDialog = secondState as (Any?) -> Unit
        LoginScreen(
            koinViewModel<SignInViewModel>(),
            route.enteredEmail,
            remember(navController) { NavigationRouteAction(navController, 8) },
            remember(navController) { NavigationRouteAction(navController, 10) },
            onLoggedIn,
            { navController.popBackStack() },
            showSnackBar,
            openDialog,
        )
    }

    /** The new-password screen (kind 4), opened from the e-mailed reset link. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun NewPassword(route: UpdatePassword) {
        val openDialog = secondaryContent as (Any?) -> Unit
        val onConfirm = firstState as (Any?) -> Unit
        val onDismiss = secondState as (Any?) -> Unit
        EmailConfirmationScreen(
            koinViewModel<AddEditCertificateViewModel>(),
            route.incomingEmail,
            route.incomingToken,
            { visible: Boolean -> (primaryContent as ComposableLambda).invoke(visible, currentComposer, 0) },
            openDialog,
            { navController.popBackStack() },
            {
                navController.navigate(AuthenticationHome) {
                    popUpTo(AuthenticationHome) { inclusive = true }
                }
            },
            onConfirm,
            onDismiss,
        )
    }

    /** Goes to [route] and drops the splash screen from the back stack. */
    private fun leaveSplashFor(route: Any) {
        navController.navigate(route) {
            popUpTo(SplashScreen.INSTANCE) { inclusive = true }
        }
    }
}
