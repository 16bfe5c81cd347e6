/*
 * Draws one of three screens from a Function4 whose variant field picks the branch of invoke: the
 * events screen with a snackbar host, the email screen decoded from a ForgotPassword route, or the
 * events map. Each branch finds its view model through Koin from the current ViewModelStoreOwner
 * and builds its navigation callback around navTarget. It reuses the object K returns unless a
 * check reports a change, then calls a private wrapper. runComposable, also used by RouteContent
 * and ScreenContent, passes the caller's composer straight to each screen.
 */
package app.navigation2

import app.navigation5.composableSlot
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.ForwardingCallback
import app.events3.EventsViewModel
import emailflow.EmailViewModel
import app.navigation6.LoadEffect
import app.navigation6.MainViewModel
import app.map.MapViewModel
import app.navigation3.ForgotPassword
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.email.EmailScreenKt
import app.ui3.AppUpdateScreens
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.g
import D0.c
import D0.H
import U2.a
import U2.b
import U2.c
import U2.g
import U2.H
import U2.x

/**
 * subject, navTarget and handler are loosely typed because each variant reads them as something
 * else. subject is an L0.c_2, a Function1 or a MainViewModel. navTarget is a U2.I_2 or a
 * Function1, and handler is a Function0 or a Function1. A value that does not match its variant
 * makes the cast in invoke throw.
 */
class RouteHost(
    val subject: Any?,
    val callback: Function1<Any?, Any?>,
    val navTarget: Any?,
    val handler: Function<*>,
    val variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Variant 0 shows events. Variant 1 shows the forgot-password screen, with the email taken
     * from the route. Any other variant shows the overview.
     */
    override fun invoke(receiver: Any?, value: Any?, composerValue: Any?, changedFlags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as D0.r_2
                composer.V(-1614864554)
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(
                    EventsViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val eventsViewModel = resolved as EventsViewModel
                composer.V(969910579)
                val navController = navTarget as U2.I_2
                val controllerChanged = composer.h(navController)
                val action = handler as Function0<Any?>
                // Using `or` runs both checks on every pass. The NavigateAndNotify built from the
                // controller and handler becomes the screen's popBackStack.
                val notifyChanged = controllerChanged or composer.f(action)
                var stored = composer.K()
                if (notifyChanged || stored === D0.m_2.a) {
                    stored = NavigateAndNotify(navController, action, 2)
                    composer.f0(stored)
                }
                val notifyingAction = stored as Function0<Any?>
                composer.p(false)
                // subject becomes the screen's content slot, and callback becomes its snackbar
                // callback.
                ScreenWithSnackBar(eventsViewModel, subject as L0.c_2, callback, notifyingAction, composer, 0)
            }

            1 -> {
                val backStackEntry = value as U2.m_2
                val composer = composerValue as D0.r_2
                composer.V(-1614864554)
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(
                    EmailViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val sharedVm = resolved as EmailViewModel
                // Decodes the route arguments from the back stack entry
                val key = backStackEntry.c() ?: Bundle()
                val value2Map = backStackEntry.x.H.toMap().mapValues { it.value.a }
                // The decoded route's enteredEmail is held in eventId and becomes the screen's
                // first argument. An entry without arguments is decoded from an empty Bundle.
                val eventId = (W2.d_2.b(
                    ForgotPassword.serializer(),
                    key,
                    value2Map
                )).enteredEmail
                composer.V(-1004276451)
                val navController = navTarget as U2.I_2
                val controllerChanged = composer.h(navController)
                var stored = composer.K()
                // This object checks navController only, so a new handler or callback leaves it in
                // place; it becomes the email screen's popBackStack.
                if (controllerChanged || stored === D0.m_2.a) {
                    stored = NavigateAction(navController, 27)
                    composer.f0(stored)
                }
                val navigationAction = stored as Function0<Any?>
                composer.p(false)
                val handlerCallback = handler as Function1<Any?, Any?>
                // callback opens dialogs, navigationAction goes back, and subject and handler
                // become the confirm and dismiss callbacks.
                EmailScreen(
                    eventId,
                    sharedVm,
                    callback,
                    navigationAction,
                    subject as Function1<Any?, Any?>,
                    handlerCallback,
                    composer,
                    0
                )
            }

            else -> {
                val composer = composerValue as D0.r_2
                composer.V(1774311842)
                val loader = subject as MainViewModel
                val loaderChanged = composer.h(loader)
                var stored = composer.K()
                val empty = D0.m_2.a
                // LoadEffect is rebuilt only when the MainViewModel in subject changes or K
                // returns the empty marker. It must exist before the call just below receives it.
                if (loaderChanged || stored === empty) {
                    stored = LoadEffect(loader, null)
                    composer.f0(stored)
                }
                val effect = stored as Function2<Any?, Any?, Any?>
                composer.p(false)
                // Runs the loader effect once, keyed on Unit
                D0.e_2.g(composer, Unit, effect)
                composer.V(-1614864554)
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                // This runs after the effect call, so a missing ViewModelStoreOwner throws only
                // after the effect has been handed over.
                val resolved = qm.b_2.resolveViewModel(
                    MapViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val overviewViewModel = resolved as MapViewModel
                composer.V(1774322408)
                val forwardChanged = composer.f(callback)
                stored = composer.K()
                if (forwardChanged || stored === empty) {
                    // ForwardingCallback is rebuilt only when callback changes, and the map screen
                    // receives it as its event-management opener.
                    stored = ForwardingCallback(12, callback)
                    composer.f0(stored)
                }
                val forwardingCallback = stored as Function1<Any?, Any?>
                composer.p(false)
                // Here navTarget is read as a Function1, not a controller, and becomes the profile
                // opener; handler becomes the snackbar callback.
                EventsMapScreen(
                    overviewViewModel,
                    forwardingCallback,
                    navTarget as Function1<Any?, Any?>,
                    handler as Function1<Any?, Any?>,
                    composer,
                    0
                )
            }
        }
        return Unit
    }

    /**
     * Builds variant 1 with arguments in a different order from the primary constructor: callback
     * comes first and subject third. Callers must follow this order, not the property order.
     */
    constructor(
        callback: Function1<Any?, Any?>,
        navController: U2.I_2,
        subject: Function1<Any?, Any?>,
        handler: Function1<Any?, Any?>,
    ) : this(subject, callback, navController, handler, 1)
}

// The screens RouteHost draws, called in their compiled form (an explicit composer).

internal fun runComposable(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

private fun ScreenWithSnackBar(
    viewModel: EventsViewModel,
    content: L0.c_2,
    showSnackBar: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // content becomes a composable slot through composableSlot, and both functions are wrapped so
    // the screen receives typed lambdas.
    AppUpdateScreens.ScreenWithSnackBar(viewModel, composableSlot(content), { showSnackBar(it) }, { popBackStack() })
}

/**
 * Erasure lets the casts to (String?) -> Unit succeed whatever these function objects declare, so
 * the screen's String? argument reaches them as it is.
 */
private fun EmailScreen(
    enteredEmail: String,
    viewModel: EmailViewModel,
    openDialogScreen: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // The screen hands on dialogs and actions, not strings: the shell's setters are passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    EmailScreenKt.EmailScreen(
        enteredEmail, viewModel, openDialogScreen as (String?) -> Unit, { popBackStack() },
        dialogConfirmButtonAction as (String?) -> Unit, dialogDismissButtonAction as (String?) -> Unit
    )
}

/**
 * Shared with ScreenContent's map branch, which hands it an empty profile opener.
 */
internal fun EventsMapScreen(
    viewModel: MapViewModel,
    openEventManagement: Function1<Any?, Any?>,
    openOthersProfileHomeScreen: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // A profile click passes only its username on. A snackbar message is wrapped in AvatarState
    // before showSnackBar receives it.
    app.ui3.EventsMapScreen(viewModel, { openEventManagement(it) }, { openOthersProfileHomeScreen(it.username) }, { showSnackBar(app.avatar.AvatarState(message = it)) })
}
