package app.core2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation3.AuthenticationHome
import app.navigation3.NavGraphBuilderLambda

/**
 * The authentication destination's own NavHost: the auth graph ([NavGraphBuilderLambda] index 0),
 * starting at the email screen. Each screen draws [content] (the status-bar slot), may leave for
 * the main screen or go back, opens dialogs through [openDialog] and leaves their actions and its
 * banners in the three setters.
 */
@Composable
fun ListScreen(
    modifier: Modifier?,
    content: ComposableLambda,
    navigateToNormalScreen: () -> Unit,
    openDialog: (Any?) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = AuthenticationHome,
        modifier = modifier ?: Modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        NavGraphBuilderLambda(
            content, navController, popBackStack, navigateToNormalScreen, showSnackBar,
            openDialog, dialogConfirmButtonAction, dialogDismissButtonAction, 0,
        ).invoke(this)
    }
}
