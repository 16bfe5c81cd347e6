package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.login.CompleteProfileScreen
import app.login.LoginViewModel
import app.navigation3.CompleteProfileInformation
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content of the authentication graph's sign-up destination (route [CompleteProfileInformation]):
 * the complete-profile screen for the route's e-mail and sign-in provider. [onProfileCompleted]
 * leaves for the main screen, [openDialog] opens a dialog route; [onConfirm] and [onDismiss], the
 * dialog buttons' actions, are the graph's like the other auth screens', and this screen sets none.
 */
class HomeRouteLambda(
    val navController: NavHostController,
    val onProfileCompleted: () -> Unit,
    val openDialog: (Any?) -> Unit,
    val onConfirm: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SignUp(entry.toRoute<CompleteProfileInformation>()) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun SignUp(route: CompleteProfileInformation) {
        CompleteProfileScreen(
            koinViewModel<LoginViewModel>(),
            route.enteredEmail,
            route.providerId,
            onProfileCompleted,
            openDialog,
            { navController.popBackStack() },
        )
    }
}
