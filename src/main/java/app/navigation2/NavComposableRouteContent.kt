package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account5.AccountViewModel
import app.actions2.SignInViewModel
import app.certificates.addedit.AddEditCertificateViewModel
import app.navigation3.AuthenticationHome
import app.navigation3.CompleteProfileInformation
import app.navigation3.ForgotPassword
import app.navigation3.Login
import app.navigation3.UpdatePassword
import app.navigation5.Maintenance
import app.navigation5.NormalScreen
import app.navigation5.OnBoardingScreen
import app.navigation5.SplashScreen
import app.ui.screens.LoginScreen
import app.ui3.AppUpdateScreens
import app.ui3.EmailConfirmationScreen
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content of navigation destinations, selected by [kind]: 3 is the log-in screen and 4 the
 * new-password screen of the authentication graph, 5 the splash screen (the health check, then
 * onboarding, the main screen or the maintenance notice). The two slots after the controller
 * hold, for kind 5, the dialog's confirm and dismiss states; for kinds 3 and 4 the graph's
 * callbacks, in the order the screen takes them.
 */
class NavComposableRoute(
    val primaryContent: Any?,
    val secondaryContent: Any?,
    val navController: NavHostController,
    val firstState: Any?,
    val secondState: Any?,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The log-in screen (kind 3): leaving for the main screen, opening a dialog, a banner. */
    constructor(
        content: Any?,
        navController: NavHostController,
        onLoggedIn: () -> Any?,
        openDialog: (Any?) -> Any?,
        showBanner: (Any?) -> Any?,
    ) : this(content, onLoggedIn, navController, openDialog, showBanner, 3)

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
        (primaryContent as @Composable (Boolean) -> Unit)(false)
        (secondaryContent as @Composable (Boolean) -> Unit)(false)
        val viewModel = koinViewModel<AccountViewModel>()
        val confirmAction = firstState as MutableState<Any?>
        val dismissAction = secondState as MutableState<Any?>
        AppUpdateScreens.AppUpdateCheck(
            viewModel,
            { dialog: Any -> navController.navigate(dialog) },
            { action: Any? -> confirmAction.value = action },
            { action: Any? -> dismissAction.value = action },
            { leaveSplashFor(OnBoardingScreen.INSTANCE) },
            { leaveSplashFor(NormalScreen.INSTANCE) },
            { message: Any? -> leaveSplashFor(Maintenance(message as? String ?: "")) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LogIn(route: Login) {
        val onLoggedIn = secondaryContent as () -> Any?
        val openDialog = firstState as (Any?) -> Any?
        val showBanner = secondState as (Any?) -> Any?
        LoginScreen(
            koinViewModel<SignInViewModel>(),
            route.enteredEmail,
            { email: String -> navController.navigate(ForgotPassword(email)) },
            { email: String -> navController.navigate(CompleteProfileInformation(email, null)) },
            { onLoggedIn() },
            { navController.popBackStack() },
            { message: Any? -> showBanner(message) },
            { dialog: Any? -> openDialog(dialog) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun NewPassword(route: UpdatePassword) {
        val openDialog = secondaryContent as (Any?) -> Any?
        val onConfirm = firstState as (Any?) -> Any?
        val onDismiss = secondState as (Any?) -> Any?
        EmailConfirmationScreen(
            koinViewModel<AddEditCertificateViewModel>(),
            route.incomingEmail,
            route.incomingToken,
            primaryContent as @Composable (Boolean) -> Unit,
            { dialog: Any? -> openDialog(dialog) },
            { navController.popBackStack() },
            {
                navController.navigate(AuthenticationHome) {
                    popUpTo(AuthenticationHome) { inclusive = true }
                }
            },
            { action: Any? -> onConfirm(action) },
            { action: Any? -> onDismiss(action) },
        )
    }

    /** Goes to [route] and drops the splash screen from the back stack. */
    private fun leaveSplashFor(route: Any) {
        navController.navigate(route) {
            popUpTo(SplashScreen.INSTANCE) { inclusive = true }
        }
    }
}

