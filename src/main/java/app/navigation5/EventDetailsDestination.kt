package app.navigation5

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.EventDetailScreen
import app.navigation2.NavRoute
import app.navigation2.RouteContent
import kotlinx.serialization.json.Json

/*
 * The event details destination of the event screens' NavHost (EventManagementScreen): an event
 * opened by its deep link's slug, by an encoded EventDetailScreen route or from an event list.
 */

/** An event's details when the route is a deep link's slug or an encoded EventDetailScreen, else null. */
internal fun eventDetailsStart(route: EventManagement): NavRoute? =
    route.slug?.let { EventDetailScreen(it) }
        ?: route.screenRoute?.let { runCatching { Json.decodeFromString(NavRoute.serializer(), it) }.getOrNull() as? EventDetailScreen }

/**
 * The screen through the first commit's RouteContent (variant 1), over its own view model, keyed
 * by the route's slug or id, with the dialog's setters. A dialog closes itself when one of its
 * buttons is tapped, so hiding it adds nothing: a step back there would also leave the event
 * screens. The screen closes back in the event stack or, when it opened the stack, leaves the
 * event screens.
 */
internal fun NavGraphBuilder.eventDetailsDestination(
    navController: NavHostController, bars: L0.c_2, openDialog: Function1<*, *>, onConfirm: Function1<*, *>,
    onDismiss: Function1<*, *>, navigateUp: Function0<*>,
) {
    composable<EventDetailScreen> { entry ->
        RouteContent(
            bars, { dialog -> openDialog.call(dialog) }, { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
            {}, {}, navController, { if (navController.previousBackStackEntry != null) navController.popBackStack() else navigateUp() }, {},
        ).invoke(this, entry, currentComposer, 0)
    }
}
