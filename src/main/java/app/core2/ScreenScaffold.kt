/*
 * Declares the settings section's routes and its own navigation host. Each @Serializable object
 * names one screen. ScreenScaffold builds a NavHost with its own controller, gets each screen's
 * view model from Koin, and hands the screens the caller's dialog, snackbar and navigation
 * callbacks. Back from the settings home goes to the caller's popBackStack, while each inner
 * screen pops this host's controller.
 */
package app.core2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.email.EmailScreenKt
import app.invites.InviteViewModel
import app.navigation3.ForgotPassword
import app.navigation3.dialogNavGraph
import app.notifications2.NotificationSettingsContent
import app.payment.ui.CurrenciesScreen
import app.payment.ui.PaymentViewModel
import app.profile4.Home
import app.state3.StateViewModel
import app.ui.screen2.SettingsViewModel
import emailflow.EmailViewModel
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import profile.edit.ProfileViewModel
import settings.ui.SettingsContent

@Serializable
internal object SettingsHome

@Serializable
internal object ProfileSettings

@Serializable
internal object BlockedUsers

@Serializable
internal object ChangePassword

@Serializable
internal object NotificationSettings

@Serializable
internal object Currencies

/**
 * The settings destination's own NavHost: the settings home, and from it the profile settings
 * (their own graph), the notification switches, the currencies, the blocked users and the password change,
 * whose "forgot password" opens the reset request. Each screen draws [content] (the
 * status-bar slot), opens dialogs through [openDialog] and leaves their actions and its banners in
 * the three setters. The integration and about screens are not in the tree yet: their rows open
 * nothing.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScreenScaffold(
    modifier: Modifier?,
    startDestination: Any?,
    content: ComposableLambda,
    openDialog: (Any?) -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
    popBackStack: () -> Unit,
    openSplashScreen: () -> Unit,
    openProfileLocationSelectionScreen: () -> Unit,
    openOthersProfileHomeScreen: (Any?) -> Unit,
) {
    // Remembered across recompositions, so the back stack survives them; it belongs to this host
    // only.
    val navController = rememberNavController()
    // Adapts the status-bar lambda to the (Boolean) -> Unit slot the screens take, running it on
    // the current composer with changed 0.
    val statusBar: @Composable (Boolean) -> Unit = { content.invoke(it, currentComposer, 0) }
    // A null startDestination opens the settings home.
    NavHost(
        navController = navController,
        startDestination = startDestination ?: SettingsHome,
        modifier = modifier ?: Modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // koinViewModel inside a destination scopes the view model to that back stack entry, so
        // each visit gets its own, cleared when the entry is popped.
        composable<SettingsHome> {
            SettingsContent(
                koinViewModel<SettingsViewModel>(), statusBar, popBackStack,
                openProfileSettingScreen = { navController.navigate(ProfileSettings) },
                openCurrenciesScreen = { navController.navigate(Currencies) },
                openNotificationSettingScreen = { navController.navigate(NotificationSettings) },
                openIntegrationSettingScreen = {},
                openAboutSettingScreen = {},
                openBlockedUsersSettingScreen = { navController.navigate(BlockedUsers) },
                openChangePasswordSettingScreen = { navController.navigate(ChangePassword) },
                openSplashScreen = openSplashScreen,
                openDialogScreen = openDialog,
                dialogConfirmButtonAction = dialogConfirmButtonAction,
                dialogDismissButtonAction = dialogDismissButtonAction,
                showSnackBar = showSnackBar,
            )
        }
        // A nested graph entered at Home.INSTANCE. Its back action pops this controller, leaving
        // the nested screens before returning to the settings home.
        navigation<ProfileSettings>(startDestination = Home.INSTANCE) {
            dialogNavGraph(
                content as @Composable () -> Unit, navController, { navController.popBackStack() },
                openProfileLocationSelectionScreen, openDialog, dialogConfirmButtonAction, dialogDismissButtonAction,
                showSnackBar,
            )
        }
        // The notification switches, like the currencies below, get their own view model and pop
        // this controller on back.
        composable<NotificationSettings> {
            NotificationSettingsContent(
                koinViewModel<StateViewModel>(), statusBar, openDialog, { navController.popBackStack() },
                dialogConfirmButtonAction, dialogDismissButtonAction, showSnackBar,
            )
        }
        composable<Currencies> {
            CurrenciesScreen(
                koinViewModel<PaymentViewModel>(), statusBar, openDialog, { navController.popBackStack() },
                dialogConfirmButtonAction, dialogDismissButtonAction, showSnackBar,
            )
        }
        // The blocked users screen gets the caller's openOthersProfileHomeScreen, so a tapped
        // user's profile is opened by the caller, not by this controller.
        composable<BlockedUsers> {
            DialogHost(
                koinViewModel<InviteViewModel>(), statusBar, openDialog, { navController.popBackStack() },
                dialogConfirmButtonAction, dialogDismissButtonAction, showSnackBar, openOthersProfileHomeScreen,
            )
        }
        // The change-password screen hands the typed e-mail to its forgot-password action, which
        // makes it the ForgotPassword route's argument.
        composable<ChangePassword> {
            LoginScreen(
                koinViewModel<ProfileViewModel>(), statusBar, openDialog, { navController.popBackStack() },
                dialogConfirmButtonAction, dialogDismissButtonAction, { navController.navigate(ForgotPassword(it)) },
            )
        }
        // toRoute rebuilds ForgotPassword from the entry's arguments, so the reset screen starts
        // with the e-mail typed on the change-password screen.
        composable<ForgotPassword> {
            EmailScreenKt.EmailScreen(
                it.toRoute<ForgotPassword>().enteredEmail, koinViewModel<EmailViewModel>(), openDialog, { navController.popBackStack() },
                dialogConfirmButtonAction, dialogDismissButtonAction,
            )
        }
    }
}
