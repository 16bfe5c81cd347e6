/*
 * Registers type-safe Compose navigation destinations on a NavGraphBuilder, one extension per
 * screen. Each destination decodes its route object from the back-stack entry with toRoute where
 * it needs arguments, obtains its view model from Koin where the screen takes one, and passes
 * screen callbacks either to NavHostController actions or to lambdas and state supplied by the
 * caller. AppState handlers and the caller's MutableState holders are shared with the host, so
 * results and visibility changes flow back out of the graph.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.account.recovery.AccountRecoveryViewModel
import app.account5.AccountViewModel
import app.actions2.SignInViewModel
import app.certificates.addedit.AddEditCertificateViewModel
import app.core.AppState
import app.core2.LocationPickerScreens
import app.errors.NotFoundError
import app.events.EventDetails
import app.map.points.MapSearchViewModel
import app.messages.Message
import app.messages.MessageType
import app.navigation.routes.CertificateScreenRoute
import app.navigation.routes.UpdatePasswordScreenRoute
import app.screens.CertificateScreen
import app.ui3.AccountRecoveryScreen
import app.ui3.AppUpdateScreens
import app.ui3.EventScreens
import app.ui3.SignInScreen
import com.mapbox.geojson.Point
import org.koin.androidx.compose.koinViewModel

/**
 * The sign-in result goes to appState.onSignedIn together with the decoded route, so the handler
 * can read the route's fields after login.
 */
fun NavGraphBuilder.loginDestination(
    topBar: @Composable (Boolean) -> Unit,
    showMessage: (Message) -> Unit,
    navController: NavHostController,
    context: Context,
    appState: AppState,
) {
    composable<LoginScreenRoute> { backStackEntry ->
        val vm: SignInViewModel = koinViewModel()
        // The email argument comes from the typed route, not from the view model.
        val route = backStackEntry.toRoute<LoginScreenRoute>()
        val email = route.email
        SignInScreen(
            vm,
            topBar,
            { result -> appState.onSignedIn(result, route, context, showMessage, navController) },
            { navController.popBackStack() },
            email,
        )
    }
}

/**
 * There are two selection paths. The first goes through appState.onLocationSelected with the
 * route, while onPointSelected is passed to the screen unchanged.
 */
fun NavGraphBuilder.locationPickerDestination(
    showMessage: (Message) -> Unit,
    appState: AppState,
    navController: NavHostController,
    onPointSelected: (Point) -> Unit,
    onClose: () -> Unit,
) {
    composable<MapScreenRoute> { backStackEntry ->
        val vm: MapSearchViewModel = koinViewModel()
        val route = backStackEntry.toRoute<MapScreenRoute>()
        val longitude = route.longitude
        val latitude = route.latitude
        // Only start from a point when the route carries both coordinates
        val routePoint = if (longitude != null && latitude != null) {
            // Longitude comes first here: a route with longitude 13.4 and latitude 52.5 yields
            // Point.fromLngLat(13.4, 52.5).
            Point.fromLngLat(longitude, latitude)
        } else {
            null
        }
        LocationPickerScreens(
            vm,
            { point -> appState.onLocationSelected(point, route, showMessage, navController) },
            onPointSelected,
            {
                // Because of this order, the destination is already popped when the caller's
                // onClose runs.
                navController.popBackStack()
                onClose()
            },
            routePoint,
        )
    }
}

/**
 * The event is not carried in the route; it is read from currentEvent() on each composition of
 * this destination.
 */
fun NavGraphBuilder.eventDestination(
    currentEvent: () -> EventDetails?,
    showMessage: (Message) -> Unit,
    onEventAction: (EventDetails) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    composable<EventScreenRoute> {
        val event = currentEvent()
        if (event == null) {
            // Report the missing event instead of showing the screen
            LaunchedEffect(Unit) {
                // Keying on Unit shows the error once while this destination stays in composition,
                // not on every recomposition. Nothing else is drawn in this case.
                showMessage(Message(NotFoundError(), MessageType.ERROR))
            }
        } else {
            EventScreens(event, onEventAction, onBack, onClose)
        }
    }
}

fun NavGraphBuilder.certificateDestination(
    setBottomBarVisible: @Composable (Boolean) -> Unit,
    navController: NavHostController,
    onClose: () -> Unit,
    onOpen: (String) -> Unit,
    onShareClick: (String) -> Unit,
) {
    composable<CertificateScreenRoute> { backStackEntry ->
        setBottomBarVisible(true)
        val vm: AddEditCertificateViewModel = koinViewModel()
        val route = backStackEntry.toRoute<CertificateScreenRoute>()
        val certificateId = route.certificateId
        CertificateScreen(
            vm,
            certificateId,
            { navController.navigate(it) },
            { navController.navigate(it) },
            onClose,
            { navController.popBackStack() },
            onOpen,
            onShareClick,
        )
    }
}

/**
 * The screen receives two distinct back actions: popBackStack removes the current entry, while
 * navigateUp follows the controller's up behaviour.
 */
fun NavGraphBuilder.accountRecoveryDestination(
    topBar: @Composable (Boolean) -> Unit,
    onShareClick: (String) -> Unit,
    navController: NavHostController,
    onLinkClick: (String) -> Unit,
    onExternalLinkClick: (String) -> Unit,
) {
    composable<UpdatePasswordScreenRoute> { backStackEntry ->
        val vm: AccountRecoveryViewModel = koinViewModel()
        val route = backStackEntry.toRoute<UpdatePasswordScreenRoute>()
        val totpCode = route.totpCode
        AccountRecoveryScreen(
            vm,
            totpCode,
            route.accountName,
            topBar,
            onShareClick,
            { navController.popBackStack() },
            { navController.navigateUp() },
            onLinkClick,
            onExternalLinkClick,
        )
    }
}

/**
 * Dialog and sheet visibility are written into MutableState owned by the caller, so the host reads
 * the changes outside this graph.
 */
fun NavGraphBuilder.accountDestination(
    setBottomBarVisible: @Composable (Boolean) -> Unit,
    setTopBarVisible: @Composable (Boolean) -> Unit,
    navController: NavHostController,
    dialogVisible: MutableState<Boolean>,
    sheetVisible: MutableState<Boolean>,
) {
    composable<AccountScreenRoute> {
        val vm: AccountViewModel = koinViewModel()
        setBottomBarVisible(true)
        setTopBarVisible(true)
        AppUpdateScreens(
            vm,
            { navController.navigate(it) },
            { dialogVisible.value = it },
            { sheetVisible.value = it },
            { navController.popBackStack() },
            { navController.navigateUp() },
            { navController.navigate(it) },
        )
    }
}
