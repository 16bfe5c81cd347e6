/*
 * Supplies the composable body for one of several navigation destinations, chosen by the integer
 * kind that is fixed at construction. The navigation graph calls invoke with the back-stack entry
 * and a composer, and invoke runs Content against that composer. Content resolves a view model
 * through Koin and builds remembered navigation callbacks from navController and onSelect. It then
 * passes them, together with the shared navigator and the four event handlers, to the screen for
 * that kind. Only kind 0 also decodes a typed ShowAllEvents route from the back-stack entry.
 */
package app.navigation2

import app.navigation5.composableSlot
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.actions.NavControllerAction
import app.core2.DialogHost
import app.events.ui.EventListViewModel
import app.invites.InviteViewModel
import app.alerts.AlertViewModel
import profile.edit.ProfileViewModel
import app.save.ui.SaveViewModel
import app.ui3.EventListScreens
import app.ui3.AddHobbiesScreen
import app.ui3.DialogContent
import app.ui3.AddCardContent
import app.ui3.accountScreenContent
import app.ui3.UiHelpers.screenModifier
import app.search.ui.SearchViewModel
import app.session2.SessionViewModel
import app.core2.LoginScreen
import androidx.compose.runtime.currentComposer
import org.koin.androidx.compose.koinViewModel

// Renders one navigation destination; `kind` selects which one.
class ScreenComposables(
    private val navigator: L0.c_2,
    private val onNavigate: (Any?) -> Unit,
    private val navController: NavHostController,
    private val onSelect: () -> Unit,
    private val onBack: (Any?) -> Unit,
    private val onSubmit: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val kind: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Takes the callbacks in a different order and fixes kind to 1, which is the branch that shows
     * LoginScreen with a ProfileViewModel.
     */
    constructor(
        navigator: L0.c_2,
        onNavigate: (Any?) -> Unit,
        onBack: (Any?) -> Unit,
        onSubmit: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        navController: NavHostController,
        onSelect: () -> Unit
    ) : this(navigator, onNavigate, navController, onSelect, onBack, onSubmit, onAction, 1)

    // The graph calls this as the composable's compiled form (with the composer); the body runs as a composable.
    override operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Wraps Content in a composable lambda so it can be cast to a (Composer, Int) function and
        // run on the composer the graph supplied. The flags argument passed is the constant 1, not
        // changed.
        val body: @Composable () -> Unit = { Content(backStackEntry) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        // Kinds 0 through 5 each have their own screen, and any other value, including negatives,
        // falls through to the SearchViewModel screen.
        when (kind) {
            0 -> {
                val viewModel = koinViewModel<EventListViewModel>()
                // toRoute decodes this entry's arguments into ShowAllEvents, and the screen reads
                // its username and eventListType from the result.
                val route = backStackEntry.toRoute<ShowAllEvents>()
                // remember keyed on navController and onSelect keeps one NavigationAction across
                // recompositions and rebuilds it only when either key changes. Each branch passes
                // a different number as the third argument, 4 in this branch.
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 4) }
                // Kinds 0 and 2 are the only branches that also pass a NavigationCallback, and it
                // is keyed on navController alone.
                val onResult = remember(navController) { NavigationCallback(navController, 7) }
                EventListScreens.eventListScreen(
                    viewModel, route.username, route.eventListType, navigator, onNavigate, onOpen,
                    onBack, onSubmit, onAction, onResult, currentComposer, 0
                )
            }
            1 -> {
                val viewModel = koinViewModel<ProfileViewModel>()
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 7) }
                // Every branch except kind 0 passes composableSlot(navigator) rather than
                // navigator itself.
                LoginScreen(viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction)
            }
            2 -> {
                val viewModel = koinViewModel<InviteViewModel>()
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 8) }
                // This branch builds its NavigationCallback inline, with the number 16, inside the
                // argument list.
                DialogHost(viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction, remember(navController) { NavigationCallback(navController, 16) })
            }
            3 -> {
                val viewModel = koinViewModel<SaveViewModel>()
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 15) }
                DialogContent(viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction)
            }
            4 -> {
                val viewModel = koinViewModel<SessionViewModel>()
                // Kind 4 and the default branch are the only ones that pass a modifier, built by
                // screenModifier from a fresh Modifier.
                val modifier = screenModifier(Modifier)
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 16) }
                accountScreenContent(modifier, viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction)
            }
            5 -> {
                val viewModel = koinViewModel<AlertViewModel>()
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 17) }
                // Kind 5 alone adds a close callback built from NavControllerAction, which is
                // remembered on navController only.
                val onClose = remember(navController) { NavControllerAction(navController, 4) }
                AddHobbiesScreen(viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction, onClose)
            }
            else -> {
                // Handles every kind not matched above, so Content always renders some screen.
                val viewModel = koinViewModel<SearchViewModel>()
                val modifier = screenModifier(Modifier)
                val onOpen = remember(navController, onSelect) { NavigationAction(navController, onSelect, 18) }
                AddCardContent(modifier, viewModel, composableSlot(navigator), onNavigate, onOpen, onBack, onSubmit, onAction)
            }
        }
    }
}
