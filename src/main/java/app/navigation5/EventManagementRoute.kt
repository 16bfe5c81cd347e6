package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.event.edit.EventEditViewModel
import android.content.Intent
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import app.attachments.EventCreateViewModel
import app.avatar.AvatarState
import app.core2.EventCreateStepOne
import app.core2.LocationPickerScreen
import app.attachments.LoadLocationAddress
import app.navigation2.AddLocationScreen
import androidx.navigation.toRoute
import com.mapbox.geojson.Point
import app.core2.StepTwoScreen
import app.event.create.EventCreateStepThree
import app.event.create.EventCreateStepTwo
import app.events.steps.EventStepsContent
import app.core2.showSkillSelectionDialog
import app.navigation2.AddSkillsScreen
import app.navigation2.CreateEventScreen
import app.navigation2.EventActionLambda
import app.navigation2.EventCapacityScreen
import app.ui3.EventCapacityContent
import app.navigation2.NavRoute
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.lannera.viwin.ui.normal.events.EventNavigationSource

/*
 * The event management destination in the compiled form DestinationContent calls: the event
 * wizard's view model, the route, the bars content, the callbacks it remembered (the top graph's
 * navigation, the dialog's confirm and dismiss setters, the banner and photo viewer setters), the
 * composer and its changed flags. It hosts the event screens' own NavHost, starting at the screen
 * the route names (an encoded NavRoute) or at the wizard's first step.
 *
 * The graph holds the event screens that compile so far: the wizard's three steps, the location
 * and skill pickers, the event details (EventDetailsDestination.kt) and the events list, ticket,
 * edit, attendees and share screens (EventGraphScreens.kt); app/navigation2/AppNavGraph.kt
 * registers the whole graph and takes over once its destinations' contents exist.
 */

/** The route's screen if it is one of the graph's, else the wizard's first step. */
private fun startOf(route: EventManagement): NavRoute =
    eventDetailsStart(route) ?:
    route.screenRoute?.let { runCatching { Json.decodeFromString(NavRoute.serializer(), it) }.getOrNull() }
        ?.takeIf { it is CreateEventScreen || it is AddSkillsScreen || it.isEventGraphScreen() } ?: CreateEventScreen

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EventManagementScreen(
    viewModel: EventCreateViewModel, route: EventManagement, bars: L0.c_2,
    openDialog: Function1<*, *>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, onBanner: Function1<*, *>,
    onSelect: Function1<*, *>, onEdit: Function1<*, *>, onTypedAction: Function2<*, *, *>,
    onCreate: Function1<*, *>, onDelete: Function1<*, *>, onTypedSelect: Function2<*, *, *>,
    onPhoto: Function1<*, *>, onShare: Function1<*, *>, navigateUp: Function0<*>, composer: Composer, changed: Int,
) = compose(composer) {
    val navController = rememberNavController()
    val start = remember(route) { startOf(route) }
    // Leaves the event screens when their own stack has nothing to go back to.
    val close: () -> Unit = { if (!navController.popBackStack()) navigateUp() }
    NavHost(navController = navController, startDestination = start) {
        eventGraphScreens(navController, close, bars, openDialog, onConfirm, onDismiss, onBanner, onPhoto)
        composable<CreateEventScreen>(deepLinks = listOf(navDeepLink { uriPattern = "vvdeeplink://create-event" })) {
            EventCreateStepOne(
                viewModel, close,
                { navController.navigate(AddSkillsScreen(EventNavigationSource.ADD_EVENT)) },
                { navController.navigate(EventCreateStepTwo) },
            )
        }
        composable<EventCreateStepTwo> {
            StepTwoScreen(viewModel, { navController.popBackStack() }, { navController.navigate(EventCreateStepThree) })
        }
        composable<EventCreateStepThree> {
            // Once the event is created the event screens are left (the top graph's up-action).
            EventStepsContent(
                viewModel, { navController.popBackStack() },
                { capacity -> navController.navigate(EventCapacityScreen(capacity, EventNavigationSource.ADD_EVENT)) },
                { place -> place.split(",").map(String::toDoubleOrNull).let { navController.navigate(AddLocationScreen(it.getOrNull(0), it.getOrNull(1), EventNavigationSource.ADD_EVENT)) } },
                { navigateUp() }, { },
                { message -> onBanner.call(AvatarState(message = message)) }, { }, { }, { },
            )
        }
        composable<EventCapacityScreen> { entry ->
            val route = entry.toRoute<EventCapacityScreen>()
            // An edited event's form is the screen under this one; else the capacity goes to the wizard.
            val editor = navController.previousBackStackEntry?.takeIf { route.eventNavigationSource == EventNavigationSource.EDIT_EVENT }
                ?.let { koinViewModel<EventEditViewModel>(viewModelStoreOwner = it) }
            val context = LocalContext.current
            EventCapacityContent(
                koinViewModel(), composableSlot(bars),
                { capacity ->
                    if (editor != null) editor.setCapacity(context, capacity) else {
                        viewModel.emit(viewModel.store.value.copy(rawEventCapacity = capacity))
                        viewModel.emit(viewModel.store.value.copy(secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()))
                    }
                    navController.popBackStack()
                },
                { navController.popBackStack() }, route.incomingValue,
            )
        }
        composable<AddLocationScreen> { entry ->
            val place = entry.toRoute<AddLocationScreen>()
            val editor = navController.previousBackStackEntry?.takeIf { place.eventNavigationSource == EventNavigationSource.EDIT_EVENT }
                ?.let { koinViewModel<EventEditViewModel>(viewModelStoreOwner = it) }
            LocationPickerScreen(
                koinViewModel(),
                { point ->
                    point?.let { p ->
                        if (editor != null) editor.setLocation(p.latitude(), p.longitude())
                        else viewModel.launchInContext { LoadLocationAddress(viewModel, p.latitude(), p.longitude())() }
                    }
                    navController.popBackStack()
                },
                { message -> onBanner.call(AvatarState(message = message)) }, { navController.popBackStack() },
                place.latitude?.let { lat -> place.longitude?.let { lng -> Point.fromLngLat(lng, lat) } },
            )
        }
        composable<AddSkillsScreen> { entry ->
            // As for the capacity: an edited event's form is the screen under this one, else the wizard takes the skill.
            val route = entry.toRoute<AddSkillsScreen>()
            val editor = navController.previousBackStackEntry?.takeIf { route.eventNavigationSource == EventNavigationSource.EDIT_EVENT }
                ?.let { koinViewModel<EventEditViewModel>(viewModelStoreOwner = it) }
            showSkillSelectionDialog(
                koinViewModel(), composableSlot(bars), { dialog -> openDialog.call(dialog) }, close,
                EventActionLambda(route, viewModel, editor, navController, 0),
                { action -> onConfirm.call(action) }, { action -> onDismiss.call(action) },
            )
        }
        eventDetailsDestination(navController, bars, openDialog, onConfirm, onDismiss, navigateUp)
    }
    // The top graph hands on only a link's slug; a link that one of the event screens answers (the
    // attendee lists) opens it over the start.
    @Suppress("DEPRECATION")
    val link = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data
    LaunchedEffect(link) {
        if (link != null && navController.graph.hasDeepLink(link)) navController.navigate(link, navOptions { launchSingleTop = true })
    }
}
