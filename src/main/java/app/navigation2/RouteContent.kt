/*
 * Draws one navigation destination from a single Function4 object whose variant field, fixed by
 * the constructor used, picks the branch of invoke. Variant 0 decodes an EditEventScreen route
 * from the back stack entry and draws the edit screen. Variant 1 resolves EventDetailsViewModel
 * through Koin, decodes an EventDetailScreen route and draws the details. Variant 2 draws one page
 * of the edit form, chosen by a page number. Each branch wraps navTarget and action into callback
 * objects, reuses the object K returns unless a check reports a change, and then hands everything
 * to a private wrapper that calls the real screen.
 */
package app.navigation2

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import app.actions.ForwardingAction
import app.event.edit.EventEditViewModel
import app.events.details.EventDetailScreenViewModel as EventDetailsViewModel
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.event.edit.Step1Screen
import app.event.edit.Step2Screen
import app.event.edit.Step3Screen
import app.events.details.EventDetailScreenContent
import app.navigation5.composableSlot
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import P0.b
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
 * The ten fields are shared by all three variants but hold different types per variant. subject is
 * an EventEditViewModel for 0 and 2 and a Function1 for 1. slot is an L0.c_2 for 0 and 1 and a
 * Function1 for 2. navTarget is a U2.I_2 for 0 and 1 and a Function1 for 2. invoke casts each one
 * back to the type its variant's constructor took, so a value of another shape makes that cast
 * throw.
 */
class RouteContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * This is 0, 1 or 2, and only the constructors set it. invoke sends any value other than 0 and
     * 1 to the page branch.
     */
    val variant: Int
    val subject: Any?
    val slot: Function<*>
    /**
     * firstCallback to fourthCallback reach the screens unchanged and in this order, as the
     * dialog-open, confirm, dismiss and snackbar parameters of the wrappers; in variant 2 only the
     * step-three page receives them.
     */
    val firstCallback: Function1<Any?, Any?>
    val secondCallback: Function1<Any?, Any?>
    val thirdCallback: Function1<Any?, Any?>
    val fourthCallback: Function1<Any?, Any?>
    val navTarget: Any?
    val action: Function0<Any?>
    /**
     * In variant 0 this becomes openPhotoViewerScreen of the edit screen.
     */
    val fifthCallback: Function1<Any?, Any?>

    /**
     * Builds variant 0, the edit screen. The view model goes into subject and the controller into
     * navTarget, which is why both fields are typed Any?.
     */
    constructor(
        viewModel: EventEditViewModel,
        slot: L0.c_2,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        fourthCallback: Function1<Any?, Any?>,
        navController: U2.I_2,
        action: Function0<Any?>,
        fifthCallback: Function1<Any?, Any?>,
    ) {
        variant = 0
        subject = viewModel
        this.slot = slot
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
        this.fourthCallback = fourthCallback
        navTarget = navController
        this.action = action
        this.fifthCallback = fifthCallback
    }

    /**
     * value is the back stack entry in variants 0 and 1 and a page number in variant 2.
     * composerValue is cast to D0.r_2 in every path before use, and the result is always Unit.
     */
    override fun invoke(receiver: Any?, value: Any?, composerValue: Any?, changedFlags: Any?): Any? {
        when (variant) {
            0 -> {
                val backStackEntry = value as U2.m_2
                val composer = composerValue as D0.r_2
                // Decodes the route arguments from the back stack entry
                val bundle = backStackEntry.c() ?: Bundle()
                // toMap copies the entry's map before mapValues replaces each value by its a, so
                // the decode gets a plain snapshot. The elvis above means the decode never
                // receives a null bundle, only an empty one.
                val typeMap = backStackEntry.x.H.toMap().mapValues { it.value.a }
                // Decoding goes through EditEventScreen's generated serializer, so that route
                // class must stay serializable; only eventId is read from the result.
                val route = W2.d_2.b(EditEventScreen.serializer(), bundle, typeMap)
                val modifier = P0.o_2.b
                val eventId = route.eventId
                // Each callback is remembered in its own replace group
                composer.V(969813171)
                val navController = navTarget as U2.I_2
                // Using `or` rather than `||` makes both h and f run on every pass, even when the
                // first already returns true.
                val notifyChanged = composer.h(navController) or composer.f(action)
                var stored = composer.K()
                val empty = D0.m_2.a
                // A new NavigateAndNotify is built and passed to f0 only when a check reported
                // true or K returned the value held in empty; otherwise the object K returned is
                // reused as it is.
                if (notifyChanged || stored === empty) {
                    stored = NavigateAndNotify(navController, action, 0)
                    composer.f0(stored)
                }
                val notifyingAction = stored as Function0<Any?>
                composer.p(false)
                composer.V(969819309)
                // This block and the next differ only in the number passed to NavigateWithValue.
                // Each checks navController alone, so a changed action never rebuilds them.
                val valueChanged = composer.h(navController)
                stored = composer.K()
                if (valueChanged || stored === empty) {
                    stored = NavigateWithValue(navController, 0)
                    composer.f0(stored)
                }
                val valueAction = stored as Function1<Any?, Any?>
                composer.p(false)
                composer.V(969832188)
                val secondValueChanged = composer.h(navController)
                stored = composer.K()
                if (secondValueChanged || stored === empty) {
                    stored = NavigateWithValue(navController, 1)
                    composer.f0(stored)
                }
                val secondValueAction = stored as Function1<Any?, Any?>
                composer.p(false)
                composer.V(969846330)
                val navigationChanged = composer.h(navController)
                stored = composer.K()
                if (navigationChanged || stored === empty) {
                    stored = NavigateAction(navController, 0)
                    composer.f0(stored)
                }
                val navigationAction = stored as Function0<Any?>
                composer.p(false)
                // The remembered objects map onto the wrapper's names as follows. notifyingAction
                // is popBackStack, valueAction is the capacity screen, secondValueAction is the
                // add-location screen, and navigationAction is the add-skills screen. subject and
                // slot are cast back to their variant-0 types here.
                EventEditScreen(
                    modifier,
                    eventId,
                    subject as EventEditViewModel,
                    slot as L0.c_2,
                    firstCallback,
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    notifyingAction,
                    fifthCallback,
                    valueAction,
                    secondValueAction,
                    navigationAction,
                    composer,
                    6
                )
            }

            1 -> {
                val backStackEntry = value as U2.m_2
                val composer = composerValue as D0.r_2
                composer.V(-1614864554)
                // Q2.b_2.a(composer) must return an owner; a null makes this branch throw
                // IllegalStateException before the route is decoded.
                val owner: ViewModelStoreOwner = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val scope = Ul.b_2.currentKoinScope(composer, 0)
                // The class passed here and the cast two lines below must name the same type, or
                // the cast throws.
                val resolved = qm.b_2.resolveViewModel(
                    EventDetailsViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.p(false)
                val viewModel = resolved as EventDetailsViewModel
                // Decodes the route arguments from the back stack entry
                val bundle = backStackEntry.c() ?: Bundle()
                val typeMap = backStackEntry.x.H.toMap().mapValues { it.value.a }
                // Only eventId is kept from the decoded EventDetailScreen route; the bundle and
                // type map are built exactly as in variant 0.
                val eventId = W2.d_2.b(EventDetailScreen.serializer(), bundle, typeMap).eventId
                // Each callback is remembered in its own replace group
                composer.V(969946762)
                val navController = navTarget as U2.I_2
                val valueChanged = composer.h(navController)
                var stored = composer.K()
                val empty = D0.m_2.a
                if (valueChanged || stored === empty) {
                    stored = NavigateWithValue(navController, 2)
                    composer.f0(stored)
                }
                val valueAction = stored as Function1<Any?, Any?>
                composer.p(false)
                composer.V(969951778)
                // This block checks action only, with f, so ForwardingAction is rebuilt when
                // action changes and never because navController did.
                val forwardChanged = composer.f(action)
                stored = composer.K()
                if (forwardChanged || stored === empty) {
                    stored = ForwardingAction(action, 2)
                    composer.f0(stored)
                }
                val forwardingAction = stored as Function0<Any?>
                composer.p(false)
                composer.V(969957258)
                val secondValueChanged = composer.h(navController)
                stored = composer.K()
                if (secondValueChanged || stored === empty) {
                    stored = NavigateWithValue(navController, 3)
                    composer.f0(stored)
                }
                val secondValueAction = stored as Function1<Any?, Any?>
                composer.p(false)
                composer.V(969962490)
                val navigationChanged = composer.h(navController)
                stored = composer.K()
                if (navigationChanged || stored === empty) {
                    stored = NavigateAction(navController, 2)
                    composer.f0(stored)
                }
                val navigationAction = stored as Function0<Any?>
                composer.p(false)
                composer.V(969967700)
                val thirdValueChanged = composer.h(navController)
                stored = composer.K()
                if (thirdValueChanged || stored === empty) {
                    stored = NavigateWithValue(navController, 4)
                    composer.f0(stored)
                }
                val thirdValueAction = stored as Function1<Any?, Any?>
                composer.p(false)
                composer.V(969977878)
                val valuesChanged = composer.h(navController)
                stored = composer.K()
                // NavigateWithValues is the only four-argument callback here; the details wrapper
                // spreads the screen's image, title, date and place lambda onto it.
                if (valuesChanged || stored === empty) {
                    stored = NavigateWithValues(0, navController)
                    composer.f0(stored)
                }
                val valuesAction = stored as Function4<Any?, Any?, Any?, Any?, Any?>
                composer.p(false)
                // The arguments map onto the wrapper as follows. valueAction is
                // navigateToEditEventScreen and forwardingAction is popBackStack. subject, a
                // Function1 in this variant, is openOthersProfileHomeScreen. secondValueAction is
                // openAttendeesScreen, navigationAction is openCheckInScreen, thirdValueAction is
                // openTicketInformationScreen and valuesAction is openShareEventScreen. The
                // modifier is null.
                EventDetailsScreen(
                    null,
                    eventId,
                    viewModel,
                    slot as L0.c_2,
                    firstCallback,
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    fifthCallback,
                    valueAction,
                    forwardingAction,
                    subject as Function1<Any?, Any?>,
                    secondValueAction,
                    navigationAction,
                    thirdValueAction,
                    valuesAction,
                    composer,
                    0
                )
            }

            else -> {
                // In this variant value must be a Number, not a back stack entry. toInt truncates,
                // so a Long 2 and a Double 2.7 both become 2 before matching.
                val page = (value as Number).toInt()
                val stepOneIndex = TabType.STEP_ONE.index
                val viewModel = subject as EventEditViewModel
                // The page is compared with the STEP_ONE, STEP_TWO and STEP_THREE indices in that
                // order, and the first equal index wins; if two tabs shared an index, the earlier
                // one would always be drawn.
                if (page == stepOneIndex) {
                    val composer = composerValue as D0.r_2
                    composer.V(-1592348577)
                    StepOneTab(viewModel, action, composer, 0)
                    composer.p(false)
                } else if (page == TabType.STEP_TWO.index) {
                    val composer = composerValue as D0.r_2
                    composer.V(-1592341140)
                    StepTwoTab(viewModel, composer, 0)
                    composer.p(false)
                } else if (page == TabType.STEP_THREE.index) {
                    val composer = composerValue as D0.r_2
                    composer.V(-1592335669)
                    // Step three is the only page that receives callbacks. slot and navTarget hold
                    // Function1 values in this variant, set by the second constructor, and are
                    // cast to that type here.
                    val lastCallback = fifthCallback
                    val slotCallback = slot as Function1<Any?, Any?>
                    StepThreeTab(
                        subject,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        fourthCallback,
                        lastCallback,
                        slotCallback,
                        navTarget as Function1<Any?, Any?>,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    // Any other page number draws nothing, because V and p(false) are called with
                    // nothing between them.
                    val composer = composerValue as D0.r_2
                    composer.V(-1592314384)
                    composer.p(false)
                }
            }
        }
        return Unit
    }

    /**
     * Builds variant 2, the page branch. Unlike in the other constructors, slot and navTarget take
     * Function1 values here.
     */
    constructor(
        viewModel: EventEditViewModel,
        action: Function0<Any?>,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        fourthCallback: Function1<Any?, Any?>,
        fifthCallback: Function1<Any?, Any?>,
        slot: Function1<Any?, Any?>,
        navTarget: Function1<Any?, Any?>,
    ) {
        variant = 2
        subject = viewModel
        this.action = action
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
        this.fourthCallback = fourthCallback
        this.fifthCallback = fifthCallback
        this.slot = slot
        this.navTarget = navTarget
    }

    /**
     * Builds variant 1, the details screen. No view model is taken because invoke resolves one.
     * subject holds a Function1 that reaches the screen as its profile opener.
     */
    constructor(
        slot: L0.c_2,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        fourthCallback: Function1<Any?, Any?>,
        fifthCallback: Function1<Any?, Any?>,
        navController: U2.I_2,
        action: Function0<Any?>,
        subject: Function1<Any?, Any?>,
    ) {
        variant = 1
        this.slot = slot
        this.firstCallback = firstCallback
        this.secondCallback = secondCallback
        this.thirdCallback = thirdCallback
        this.fourthCallback = fourthCallback
        this.fifthCallback = fifthCallback
        navTarget = navController
        this.action = action
        this.subject = subject
    }
}

// The screens RouteContent draws, called in their compiled form (an explicit composer), handed on
// to the build's screens as ScreenContent's are. The parameters are the first commit's screens'.

private fun EventEditScreen(
    modifier: Modifier,
    selectedEventId: String,
    viewModel: EventEditViewModel,
    bottomBar: L0.c_2,
    openDialogScreen: Function1<Any?, Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    openPhotoViewerScreen: Function1<Any?, Any?>,
    navigateToEventCapacityScreen: Function1<Any?, Any?>,
    navigateToAddLocationScreen: Function1<Any?, Any?>,
    navigateToAddSkillsScreen: Function0<Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // Each FunctionN is wrapped in a lambda so the screen receives the typed callback it expects.
    // bottomBar goes through composableSlot, and runComposable hands the caller's composer on.
    app.event.edit.EventEditScreen(
        modifier, selectedEventId, viewModel, composableSlot(bottomBar), { openDialogScreen(it) }, { dialogConfirmButtonAction(it) },
        { dialogDismissButtonAction(it) }, { showSnackBar(it) }, { popBackStack() }, { openPhotoViewerScreen(it) },
        { navigateToEventCapacityScreen(it) }, { navigateToAddLocationScreen(it) }, { navigateToAddSkillsScreen() }
    )
}

// The build's event details take no bars, banner, photo viewer or profile opener, and hide their
// dialogs themselves.
private fun EventDetailsScreen(
    modifier: Modifier?,
    incomingEventId: String,
    viewModel: EventDetailsViewModel,
    setBottomBarVisibility: L0.c_2,
    openDialogScreen: Function1<Any?, Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    openPhotoViewerScreen: Function1<Any?, Any?>,
    navigateToEditEventScreen: Function1<Any?, Any?>,
    popBackStack: Function0<Any?>,
    openOthersProfileHomeScreen: Function1<Any?, Any?>,
    openAttendeesScreen: Function1<Any?, Any?>,
    openCheckInScreen: Function0<Any?>,
    openTicketInformationScreen: Function1<Any?, Any?>,
    openShareEventScreen: Function4<Any?, Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // The screen's order differs from the wrapper's. The view model comes before the id, and after
    // popBackStack come ticket information, sharing, check-in, editing and attendees in that
    // sequence. The share lambda's four values are passed straight into openShareEventScreen.
    EventDetailScreenContent(
        viewModel, incomingEventId, { openDialogScreen(it) }, { dialogConfirmButtonAction(it) }, { dialogDismissButtonAction(it) }, {},
        { popBackStack() }, { openTicketInformationScreen(it) }, { image, title, date, place -> openShareEventScreen(image, title, date, place) },
        { openCheckInScreen() }, { navigateToEditEventScreen(it) }, { openAttendeesScreen(it) }
    )
}

// The edit form's pages (app/event/edit/EventEditSteps.kt): step one takes no action, step two is
// handed no navigation, step three the dialog and banner callbacks.
private fun StepOneTab(viewModel: EventEditViewModel, action: Function0<Any?>, composer: Composer, changed: Int) =
    runComposable(composer) { Step1Screen(Modifier.fillMaxSize(), viewModel, {}, {}, {}) }

/**
 * Step2Screen fills the available size, and each of its five callbacks is an empty lambda.
 */
private fun StepTwoTab(viewModel: EventEditViewModel, composer: Composer, changed: Int) =
    runComposable(composer) { Step2Screen(Modifier.fillMaxSize(), viewModel, {}, {}, {}, {}, {}) }

private fun StepThreeTab(
    viewModel: EventEditViewModel,
    openDialogScreen: Function1<Any?, Any?>,
    dialogConfirmButtonAction: Function1<Any?, Any?>,
    dialogDismissButtonAction: Function1<Any?, Any?>,
    showSnackBar: Function1<Any?, Any?>,
    fifthCallback: Function1<Any?, Any?>,
    slot: Function1<Any?, Any?>,
    navTarget: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) = runComposable(composer) {
    // Each of the four callbacks handed on is wrapped in a lambda that forwards its single
    // argument unchanged.
    Step3Screen(
        Modifier.fillMaxSize(), viewModel, { openDialogScreen(it) }, { dialogConfirmButtonAction(it) },
        { dialogDismissButtonAction(it) }, { showSnackBar(it) }
    )
}
