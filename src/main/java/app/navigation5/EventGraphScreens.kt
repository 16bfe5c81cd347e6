package app.navigation5

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import app.avatar.AvatarState
import app.core2.IncomingEventScreen
import app.eventdetails.EventDetailsScreen
import app.photo.PhotoViewerViewEntity
import app.navigation2.AttendeesScreen
import app.navigation2.EditEventScreen
import app.navigation2.EventCheckInScreen
import app.navigation2.EventDetailScreen
import app.navigation2.NavRoute
import app.navigation2.RouteContent
import app.navigation2.ShareEventScreen
import app.navigation2.ShowAllEvents
import app.navigation2.TicketInformationScreen
import app.ui3.AppUpdateScreens
import app.ui3.EventListScreens
import org.koin.androidx.compose.koinViewModel

/*
 * The event screens of the first commit's event graph (app/navigation2/AppNavGraph.kt) that
 * EventManagementScreen's NavHost draws: each gets its view model from Koin and the route's
 * arguments, and hands its dialogs, dialog actions and banners on to the shell's callbacks.
 */

/** Whether the route is one of [eventGraphScreens]' destinations (EventManagementScreen may start at it). */
internal fun NavRoute.isEventGraphScreen(): Boolean = this is ShowAllEvents || this is ShareEventScreen || this is EditEventScreen ||
    this is TicketInformationScreen || this is AttendeesScreen || this is EventCheckInScreen

/** The event screens' destinations; [close] leaves a screen (its own stack, then the shell's). */
internal fun NavGraphBuilder.eventGraphScreens(
    navController: U2.I_2, close: () -> Unit, bars: L0.c_2,
    openDialog: Function1<*, *>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>,
    onPhoto: Function1<*, *>,
) {
    val banner: (String) -> Unit = { message -> onBanner.call(AvatarState(message = message)) }
    composable<ShowAllEvents> { entry ->
        val route = entry.toRoute<ShowAllEvents>()
        EventListScreens.eventListScreen(
            koinViewModel(), route.username, route.eventListType, bars,
            { dialog: Any? -> openDialog.call(dialog) }, close,
            { action: Any? -> onConfirm.call(action) }, { action: Any? -> onDismiss.call(action) },
            { message: Any? -> onBanner.call(message) },
            { item: Any? -> navController.navigate(EventDetailScreen((item as app.events6.EventInformationViewEntity).slug)) },
            currentComposer, 0,
        )
    }
    composable<ShareEventScreen> { entry ->
        val route = entry.toRoute<ShareEventScreen>()
        IncomingEventScreen(
            koinViewModel(), route.incomingEventImageURL, route.incomingEventTitle, route.incomingEventDate,
            route.incomingEventLocation, composableSlot(bars), banner, close,
        )
    }
    // The edit form through the first commit's RouteContent (variant 0): its capacity, place and
    // skills buttons open the pickers for the edited event.
    composable<EditEventScreen> { entry ->
        RouteContent(
            koinViewModel(), bars, { dialog -> openDialog.call(dialog) }, { action -> onConfirm.call(action) },
            { action -> onDismiss.call(action) }, { message -> banner(message as String) }, navController, close,
            { url -> onPhoto.call(PhotoViewerViewEntity(null, url as String)) },
        ).invoke(this, entry, currentComposer, 0)
    }
    composable<EventCheckInScreen> {
        AppUpdateScreens.ScreenWithSnackBar(koinViewModel(), composableSlot(bars), banner, close)
    }
    composable<TicketInformationScreen> { entry ->
        EventDetailsScreen(
            koinViewModel(), entry.toRoute<TicketInformationScreen>().incomingEventIdOrSlug, composableSlot(bars),
            { dialog -> openDialog.call(dialog) }, { message -> onBanner.call(message) }, close,
            { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
        )
    }
    // The links' slug query parameter fills the route's eventId; a tapped user opens their profile in the shell.
    val attendeesLinks = listOf("event-pending-list", "event-member-list").map { list ->
        navDeepLink { uriPattern = "vvdeeplink://$list/?slug={eventId}" }
    }
    composable<AttendeesScreen>(deepLinks = attendeesLinks) { entry ->
        app.navigation2.ScreenContent(
            bars, { dialog -> openDialog.call(dialog) }, navController, close, { action -> onConfirm.call(action) },
            { action -> onDismiss.call(action) }, { message -> banner(message as String) },
            { username -> openDialog.call(OthersProfileHomeScreen(username as String)) }, 0,
        ).invoke(this, entry, currentComposer, 0)
    }
}
