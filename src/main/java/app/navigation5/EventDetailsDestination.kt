package app.navigation5

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.events.details.EventDetailScreenContent
import app.navigation2.EventCheckInScreen
import app.navigation2.EventDetailScreen
import app.navigation2.NavigationCallback
import app.navigation2.NavRoute
import app.navigation2.ShareEventScreen
import app.navigation2.TicketInformationScreen
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel

/*
 * The event details destination of the event screens' NavHost (EventManagementScreen): an event
 * opened by its deep link's slug, by an encoded EventDetailScreen route or from an event list.
 */

/** An event's details when the route is a deep link's slug or an encoded EventDetailScreen, else null. */
internal fun eventDetailsStart(route: EventManagement): NavRoute? =
    route.slug?.let { EventDetailScreen(it) }
        ?: route.screenRoute?.let { runCatching { Json.decodeFromString(NavRoute.serializer(), it) }.getOrNull() as? EventDetailScreen }

/**
 * The screen over its own view model, keyed by the route's slug or id, with the dialog's setters.
 * A dialog closes itself when one of its buttons is tapped, so hiding it adds nothing: a step back
 * there would also leave the event screens. The screen closes back in the event stack or, when it
 * opened the stack, leaves the event screens.
 */
internal fun NavGraphBuilder.eventDetailsDestination(
    navController: NavHostController, openDialog: Function1<*, *>, onConfirm: Function1<*, *>,
    onDismiss: Function1<*, *>, navigateUp: Function0<*>,
) {
    composable<EventDetailScreen> { entry ->
        EventDetailScreenContent(
            koinViewModel(), entry.toRoute<EventDetailScreen>().eventId,
            { dialog -> openDialog.call(dialog) }, { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) }, {},
            { if (navController.previousBackStackEntry != null) navController.popBackStack() else navigateUp() },
            { id -> navController.navigate(TicketInformationScreen(id)) },
            { image, title, date, place -> navController.navigate(ShareEventScreen(image, title, date, place)) },
            { navController.navigate(EventCheckInScreen) },
            NavigationCallback(navController, 4), NavigationCallback(navController, 3),
        )
    }
}
