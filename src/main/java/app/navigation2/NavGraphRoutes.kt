/*
 * Supplies the composable content for three navigation destinations from one class, choosing by
 * caseIndex: 0 shows the event details screen for the event id read from the back-stack entry's
 * typed route, 1 shows the account screen, and any other value shows the card form screen. Each
 * branch gets its view model from Koin, wraps stateHolder with composableSlot, and passes the
 * shared callbacks along with a remembered lambda that navigates up on the NavController. An
 * instance is called as a composable with the animation scope and the back-stack entry.
 */
package app.navigation2

import app.event.details.EventDetailsViewModel
import app.session2.SessionViewModel
import app.search.ui.SearchViewModel
import app.ui3.accountScreenContent as AccountScreen
import app.ui3.AddCardContent as CardFormScreens
import app.navigation5.composableSlot
import app.navigation2.EventDetailScreen as EventDetailsRoute
import app.eventdetails.EventDetailsScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel

// Content of several navigation destinations, selected by caseIndex.
class NavGraphRoutes(
        val stateHolder: L0.c_2,
        val onNavigate: (Any?) -> Unit,
        val navController: NavController,
        val onBack: (Any?) -> Unit,
        val onEvent: (Any?) -> Unit,
        val onDone: (Any?) -> Unit,
        val caseIndex: Int,
    ) {
        /**
         * This constructor takes onBack before navController, unlike the primary one, and fixes
         * caseIndex at 0, so instances built through it always render the event details branch.
         */
        constructor(
            stateHolder: L0.c_2,
            onNavigate: (Any?) -> Unit,
            onBack: (Any?) -> Unit,
            navController: NavController,
            onEvent: (Any?) -> Unit,
            onDone: (Any?) -> Unit,
        ) : this(stateHolder, onNavigate, navController, onBack, onEvent, onDone, 0)

        @Composable
        operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Only 0 and 1 are matched explicitly, so every other index, including negative ones,
            // reaches the card form branch.
            when (caseIndex) {
                0 -> {
                    val viewModel: EventDetailsViewModel = koinViewModel()
                    // toRoute decodes the entry's arguments into an EventDetailsRoute, so this
                    // branch needs an entry whose destination was registered with that route type.
                    val eventId: String = backStackEntry.toRoute<EventDetailsRoute>().eventId

                    // Keying remember on navController keeps the same lambda across recompositions
                    // until the controller changes, so the screen does not receive a new callback
                    // identity on each pass.
                    val safeOnNavigate: () -> Unit = remember(navController) {
                        { navController.navigateUp() }
                    }
                    EventDetailsScreen(
                        viewModel,
                        eventId,
                        composableSlot(stateHolder),
                        onNavigate,
                        onBack,
                        safeOnNavigate,
                        onEvent,
                        onDone,
                    )
                }
                1 -> {
                    val viewModel: SessionViewModel = koinViewModel()
                    val safeOnNavigate: () -> Unit = remember(navController) {
                        { navController.navigateUp() }
                    }
                    // Unlike branch 0, this call puts the navigate-up lambda before onBack, so the
                    // two callbacks arrive at the screen in the opposite order.
                    AccountScreen(
                        Modifier,
                        viewModel,
                        composableSlot(stateHolder),
                        onNavigate,
                        safeOnNavigate,
                        onBack,
                        onEvent,
                        onDone,
                    )
                }
                else -> {
                    val viewModel: SearchViewModel = koinViewModel()
                    val safeOnNavigate: () -> Unit = remember(navController) {
                        { navController.navigateUp() }
                    }
                    CardFormScreens(
                        Modifier,
                        viewModel,
                        composableSlot(stateHolder),
                        onNavigate,
                        safeOnNavigate,
                        onBack,
                        onEvent,
                        onDone,
                    )
                }
            }
        }
    }
