/*
 * Draws either the attendees screen or the event map from a Function4 whose variant field selects
 * the branch of invoke: variant 0 gives the attendees screen and any other value gives the map.
 * Both branches resolve their view model through Koin from the current ViewModelStoreOwner. They
 * build navigation callbacks around navController and action, reusing the object K returns unless
 * a check reports a change, and then call a private wrapper. The map wrapper hands off to
 * RouteHost's EventsMapScreen.
 */
package app.navigation2

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.events.attendees.AttendeesViewModel
import app.callbacks.ForwardingCallback
import app.map.MapViewModel as EventMap2ViewModel
import androidx.compose.runtime.Composer
import app.navigation5.composableSlot
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.c
import D0.H
import U2.a
import U2.b
import U2.c
import U2.H
import U2.x

/**
 * Unlike in RouteContent and RouteHost, every field keeps one type across both variants, so invoke
 * casts only the back stack entry and the composer.
 */
class ScreenContent(
    val slot: L0.c_2,
    val firstCallback: Function1<Any?, Any?>,
    val navController: U2.I_2,
    val action: Function0<Any?>,
    val secondCallback: Function1<Any?, Any?>,
    val thirdCallback: Function1<Any?, Any?>,
    val fourthCallback: Function1<Any?, Any?>,
    val fifthCallback: Function1<Any?, Any?>,
    val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, value: Any?, composerValue: Any?, changedFlags: Any?): Any? {
        when (variant) {
            0 -> {
                val backStackEntry = value as U2.m_2
                val composer = composerValue as D0.r_2
                composer.V(-1614864554)
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(
                    AttendeesViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val viewModel = resolved as AttendeesViewModel
                // Decodes the route arguments from the back stack entry
                val bundle = backStackEntry.c() ?: Bundle()
                val typeMap = backStackEntry.x.H.toMap().mapValues { it.value.a }
                // Only eventId is kept from the AttendeesScreen route. A null from c() has already
                // been replaced by an empty Bundle.
                val eventId = W2.d_2.b(AttendeesScreen.serializer(), bundle, typeMap).eventId
                // Each callback is remembered in its own replace group
                composer.V(969886995)
                val controller = navController
                // Using `or` runs both checks on every pass. The NavigateAndNotify built here
                // becomes the attendees screen's popBackStack.
                val notifyChanged = composer.h(controller) or composer.f(action)
                var stored = composer.K()
                val empty = D0.m_2.a
                if (notifyChanged || stored === empty) {
                    stored = NavigateAndNotify(controller, action, 1)
                    composer.f0(stored)
                }
                val notifyingAction = stored as Function0<Any?>
                composer.p(false)
                composer.V(969894906)
                // This block checks only the controller, so a new action leaves NavigateAction in
                // place; the result becomes openCheckInScreen.
                val navigationChanged = composer.h(controller)
                stored = composer.K()
                if (navigationChanged || stored === empty) {
                    stored = NavigateAction(controller, 1)
                    composer.f0(stored)
                }
                val navigationAction = stored as Function0<Any?>
                composer.p(false)
                // slot becomes showBottomNavigation and firstCallback becomes openDialogScreen.
                // The second to fourth callbacks become confirm, dismiss and snackbar, and
                // fifthCallback becomes openOthersProfileHomeScreen.
                AttendeesContent(
                    viewModel,
                    eventId,
                    slot,
                    firstCallback,
                    notifyingAction,
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    navigationAction,
                    fifthCallback,
                    composer,
                    0
                )
            }

            else -> {
                // No route is decoded in this branch, so value is never cast here.
                val composer = composerValue as D0.r_2
                composer.V(-1614864554)
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(
                    EventMap2ViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val viewModel = resolved as EventMap2ViewModel
                composer.V(-1857949300)
                val controller = navController
                val notifyChanged = composer.h(controller) or composer.f(action)
                var stored = composer.K()
                val empty = D0.m_2.a
                // This uses the same pair of checks as variant 0, so the object is rebuilt when
                // either the controller or action changes.
                if (notifyChanged || stored === empty) {
                    stored = NavigateAndNotify(controller, action, 10)
                    composer.f0(stored)
                }
                val notifyingAction = stored as Function0<Any?>
                composer.p(false)
                composer.V(-1857940571)
                // Only fifthCallback is checked, so the ForwardingCallback wrapped around it is
                // rebuilt only when that function changes. It reaches the map as
                // openEventManagement.
                val forwardChanged = composer.f(fifthCallback)
                stored = composer.K()
                if (forwardChanged || stored === empty) {
                    stored = ForwardingCallback(11, fifthCallback)
                    composer.f0(stored)
                }
                val forwardingCallback = stored as Function1<Any?, Any?>
                composer.p(false)
                // From these arguments EventMapScreen passes the view model, the forwarding
                // callback, fourthCallback as showSnackBar and the composer on to EventsMapScreen.
                EventMapScreen(
                    viewModel,
                    slot,
                    firstCallback,
                    notifyingAction,
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    forwardingCallback,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}

// The screens ScreenContent draws, called in their compiled form (an explicit composer), handed on
// to the build's screens (RouteHost's runComposable). The parameters are the first commit's screens'
// (app/ui3/AttendeesScreen.kt).

// The build's attendees screen has no back or check-in action of its own.
private fun AttendeesContent(
    viewModel: AttendeesViewModel,
    eventId: String,
    showBottomNavigation: L0.c_2,
    openDialogScreen: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    openCheckInScreen: Function0<Any?>,
    openOthersProfileHomeScreen: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // The screen's order differs from the wrapper's: the profile opener comes right after the
    // bottom-navigation slot and before the dialog callbacks. Each function is wrapped in a typed
    // lambda.
    app.events.attendees.AttendeesContent(
        viewModel, eventId, composableSlot(showBottomNavigation), { openOthersProfileHomeScreen(it) }, { openDialogScreen(it) },
        { dialogConfirmButtonAction(it) }, { dialogDismissButtonAction(it) }, { showSnackBar(it) }
    )
}

// The build's map screen opens an event and shows banners; it takes no bars, dialogs or back action,
// and no profile opener is handed to this one.
private fun EventMapScreen(
    viewModel: EventMap2ViewModel,
    showBottomNavigation: L0.c_2,
    openDialogScreen: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    openEventManagement: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) = EventsMapScreen(viewModel, openEventManagement, {}, showSnackBar, composer, changed)
