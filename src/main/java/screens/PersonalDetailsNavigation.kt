package screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.reader.ReaderViewModel
import app.ui3.MediaPickerHelpers.PickerScreen
import org.koin.androidx.compose.koinViewModel

/**
 * Content of the profile-settings graph's personal-details destination, selected by [kind]: 2 is
 * the personal-details form, bound to its [ReaderViewModel]. Its back button returns to
 * the settings home in [navController]; the location row opens [openProfileLocationSelectionScreen];
 * dialogs, their button actions and the saved notice go to the host's callbacks.
 * [popBackStack] (leaving the graph) is not used by this screen.
 */
class PersonalDetailsNavigation(
    val statusBar: ComposableLambda,
    val navController: NavHostController,
    val popBackStack: () -> Unit,
    val openProfileLocationSelectionScreen: () -> Unit,
    val openDialogScreen: (Any?) -> Unit,
    val dialogConfirmButtonAction: (Any?) -> Unit,
    val dialogDismissButtonAction: (Any?) -> Unit,
    val showSnackBar: (Any?) -> Unit,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { PersonalDetails() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun PersonalDetails() {
        PickerScreen(
            koinViewModel<ReaderViewModel>(),
            { visible: Boolean -> statusBar.invoke(visible, currentComposer, 0) },
            remember(navController) { { navController.popBackStack(); Unit } },
            openProfileLocationSelectionScreen,
            openDialogScreen,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            showSnackBar,
        )
    }
}
