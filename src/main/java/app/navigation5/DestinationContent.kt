/*
 * Composes one navigation destination per instance. invoke is the content lambda for a back-stack
 * entry, and the fixed destinationIndex picks the screen it draws. Most branches fetch a view
 * model through Koin from the current ViewModelStoreOwner, most decode the entry's arguments with
 * toRoute, and each remembers the callbacks its screen needs before passing them, with modifier,
 * to the screen composable. Callbacks built on backStack are keyed on it and rebuilt when it
 * changes. Wrappers around the onItemClick, onRetry, onDismiss and onNavigate lambdas are built
 * once per group. Index 0 is composed in composeDestination, index 8 uses a nested nav controller
 * instead of a view model, and any other index falls into else.
 */
package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import V2.rememberNavController
import Q2.getCurrent
import org.koin.core.annotation.KoinInternalApi
import androidx.navigation.toRoute
import app.navigation5.NavigationActions as NavigateUpAction
import app.navigation5.NavigationListener as RouteNavigator
import app.navigation5.NavigationListener as SectionActionRunner
import app.attachments.EventCreateViewModel
import app.certificate.editor.CertificateViewModel
import app.experience.ExperienceViewModel
import app.feature.ui.EditorViewModel
import app.files.FilesViewModel
import app.signupform.SignUpViewModel
import app.ui.compose4.ScreenViewModel
import app.ui.settings.NotificationSettingsViewModel
import app.ui.compose2.StateUpdater
import Ul.b_2.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Content of the navigation destinations, selected by [destinationIndex].
 * Every callback handed to a screen is remembered in its own replace group.
 */
@OptIn(KoinInternalApi::class)
class DestinationContent(
    val modifier: L0.c_2,
    val backStack: NavHostController,
    val onItemClick: D0.f0_2<Any?>,
    val onRetry: D0.f0_2<Any?>,
    val onDismiss: D0.f0_2<Any?>,
    val onNavigate: D0.f0_2<Any?>,
    val destinationIndex: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Content for index 0, built in its own method rather than inline in invoke. It does the same
     * owner lookup as the other branches. It then remembers thirteen callbacks for
     * EventManagementScreen: eight runners and one up-action, all rebuilt when backStack changes,
     * plus four setters that are made only once.
     */
    private fun composeDestination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Shared by every keyed group below. Each group overwrites it with its own changed()
        // result just before reading it, so no value carries over from one group to the next.
        var keyChanged: Boolean
        // Expanded Koin view model lookup
        composer.startReplaceGroup(-1614864554)
        // getCurrent yields a nullable owner. A composition with no owner stops here with
        // IllegalStateException, before any view model or callback exists.
        val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The creation extras come from the same owner whose store is passed below, so the view
        // model is created and stored against one owner.
        val extras = defaultExtras(viewModelStoreOwner)
        // The Koin scope is read from the composition. resolveViewModel uses it to supply the view
        // model's dependencies.
        val koinScope = currentKoinScope(composer, 0)
        // Qualifier, key and parameters are all null, so the store holds one EventCreateViewModel
        // for this class. Later compositions against the same store get that instance back instead
        // of a new one.
        val viewModel = resolveViewModel(EventCreateViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
        // The lookup group closes before toRoute runs. A decode failure below therefore happens
        // after the view model is already in the store.
        composer.endReplaceGroup()
        // Throws if the entry's arguments cannot be decoded into EventManagement. The whole route
        // (the encoded event screen or the deep link's slug) is handed on.
        val route = backStackEntry.toRoute<EventManagement>()
        // A plain alias with no copy: id and route are the same reference to the decoded
        // EventManagement.
        val id = route
        // Each remembered callback sits in its own replace group, and each group has a constant
        // key. The keys are distinct within this method, so later compositions find each slot
        // again.
        composer.startReplaceGroup(498839499)
        // changed() runs on every composition, even when a cached value exists, because it reads
        // and updates a slot of its own. Calling it only on some passes would shift the slot that
        // rememberedValue reads next.
        keyChanged = composer.changed(backStack)
        // On the first composition of this group rememberedValue returns Composer.Empty, and that
        // triggers the initial build.
        var onOpen = composer.rememberedValue()
        if (keyChanged || onOpen === Composer.Empty) {
            // SectionActionRunner and RouteNavigator are both import aliases of
            // NavigationListener. Every runner here is therefore a NavigationListener over
            // backStack that differs only by its integer, which is 2 here.
            onOpen = SectionActionRunner(backStack, 2)
            composer.updateRememberedValue(onOpen)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498848079)
        // Unkeyed, since nothing is compared. The StateSetter around onItemClick is built on first
        // composition and reused while the group lives, even if a later instance of this class
        // carries a different onItemClick.
        var itemClickSetter = composer.rememberedValue()
        if (itemClickSetter === Composer.Empty) {
            itemClickSetter = StateSetter(onItemClick, 0)
            composer.updateRememberedValue(itemClickSetter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498852175)
        // This uses the same unkeyed pattern. The integers for the item click, retry and dismiss
        // wrappers are 0, 1 and 2, and each is passed to StateSetter as is.
        var retrySetter = composer.rememberedValue()
        if (retrySetter === Composer.Empty) {
            retrySetter = StateSetter(onRetry, 1)
            composer.updateRememberedValue(retrySetter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498855866)
        var dismissSetter = composer.rememberedValue()
        if (dismissSetter === Composer.Empty) {
            dismissSetter = StateSetter(onDismiss, 2)
            composer.updateRememberedValue(dismissSetter)
        }
        composer.endReplaceGroup()
        // The group keys do not ascend: 498874849 here follows 498855866 and precedes 498864864.
        // Only their distinctness matters, not their numeric order.
        composer.startReplaceGroup(498874849)
        keyChanged = composer.changed(backStack)
        var onSelect = composer.rememberedValue()
        if (keyChanged || onSelect === Composer.Empty) {
            // A keyed group stores a fresh runner when backStack compares unequal to the value its
            // slot recorded last time. Otherwise the cached instance comes back, so the screen
            // receives the same object across recompositions.
            onSelect = SectionActionRunner(backStack, 6)
            composer.updateRememberedValue(onSelect)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498864864)
        keyChanged = composer.changed(backStack)
        var onEdit = composer.rememberedValue()
        if (keyChanged || onEdit === Composer.Empty) {
            onEdit = SectionActionRunner(backStack, 7)
            composer.updateRememberedValue(onEdit)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498885226)
        keyChanged = composer.changed(backStack)
        var onTypedAction = composer.rememberedValue()
        if (keyChanged || onTypedAction === Composer.Empty) {
            // NavigateWithTypeAndUsername is the only two-argument callback kind in this method.
            // It is cast to Function2 at the call, while the runners are cast to Function1.
            onTypedAction = NavigateWithTypeAndUsername(backStack, 1)
            composer.updateRememberedValue(onTypedAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498906272)
        keyChanged = composer.changed(backStack)
        var onCreate = composer.rememberedValue()
        if (keyChanged || onCreate === Composer.Empty) {
            onCreate = SectionActionRunner(backStack, 3)
            composer.updateRememberedValue(onCreate)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498925760)
        keyChanged = composer.changed(backStack)
        var onDelete = composer.rememberedValue()
        if (keyChanged || onDelete === Composer.Empty) {
            onDelete = SectionActionRunner(backStack, 4)
            composer.updateRememberedValue(onDelete)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498946961)
        keyChanged = composer.changed(backStack)
        var onTypedSelect = composer.rememberedValue()
        if (keyChanged || onTypedSelect === Composer.Empty) {
            // This second NavigateWithTypeAndUsername differs from onTypedAction only by its
            // integer, 0 instead of 1. Both are rebuilt whenever backStack changes.
            onTypedSelect = NavigateWithTypeAndUsername(backStack, 0)
            composer.updateRememberedValue(onTypedSelect)
        }
        composer.endReplaceGroup()
        // navigateSetter wraps onNavigate with 6. The remembering order here does not follow the
        // order in which the callbacks are passed to the screen.
        composer.startReplaceGroup(498860181)
        var navigateSetter = composer.rememberedValue()
        if (navigateSetter === Composer.Empty) {
            navigateSetter = StateSetter(onNavigate, 6)
            composer.updateRememberedValue(navigateSetter)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498936228)
        keyChanged = composer.changed(backStack)
        var onShare = composer.rememberedValue()
        if (keyChanged || onShare === Composer.Empty) {
            // onShare uses 5. Together with 2, 3, 4, 6 and 7 above, the six SectionActionRunner
            // instances in this method each carry a different integer.
            onShare = SectionActionRunner(backStack, 5)
            composer.updateRememberedValue(onShare)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(498844045)
        keyChanged = composer.changed(backStack)
        // This is the only zero-argument callback here: NavigateUpAction, which is
        // NavigationActions under another name, over backStack with 23. It is cast to Function0 at
        // the call.
        var navigateUp = composer.rememberedValue()
        if (keyChanged || navigateUp === Composer.Empty) {
            navigateUp = NavigateUpAction(backStack, 23)
            composer.updateRememberedValue(navigateUp)
        }
        composer.endReplaceGroup()
        // rememberedValue is typed Any?, so each callback is cast back to its function type here.
        // A slot holding a value of another type would throw ClassCastException. The integer after
        // composer is a constant handed to the screen as is.
        EventManagementScreen(
            viewModel, id, modifier,
            onOpen as Function1<*, *>, itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
            dismissSetter as Function1<*, *>, onSelect as Function1<*, *>, onEdit as Function1<*, *>,
            onTypedAction as Function2<*, *, *>, onCreate as Function1<*, *>, onDelete as Function1<*, *>,
            onTypedSelect as Function2<*, *, *>, navigateSetter as Function1<*, *>, onShare as Function1<*, *>,
            navigateUp as Function0<*>, composer, 1794048,
        )
    }

    /**
     * The navigation host calls this with the entry to show. destinationIndex is fixed per
     * instance, so every composition of one instance takes the same branch. scope and changed
     * reach only the index 0 branch, which forwards them.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Shared by every keyed group in every branch. Each group sets it right before its own
        // check.
        var keyChanged: Boolean
        when (destinationIndex) {
            // This branch does no Koin lookup. It creates a nested controller, decodes
            // OthersProfileHomeScreen, and passes null as the screen's first argument.
            8 -> {
                // The controller from rememberNavController, called with no extra navigators, goes
                // only to OthersProfileHome. Every callback below still targets backStack.
                val nestedNavController = rememberNavController(emptyArray<Navigator<*>>(), composer)
                // Decoding throws if the entry's arguments do not fit OthersProfileHomeScreen, so
                // index 8 has to be paired with that route type.
                val route = backStackEntry.toRoute<OthersProfileHomeScreen>()
                // The route carries the username whose profile is shown
                val profileArgs = route.username
                // RouteNavigator is NavigationListener under another name. It is used here with
                // 15, and for openEntry further down with 16.
                composer.startReplaceGroup(498343083)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    navigate = RouteNavigator(backStack, 15)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498348047)
                // This branch wraps the shared lambdas with StateUpdater, using 23 to 26. The
                // other branches use StateSetter or StateValueSetter instead. Each wrapper is
                // built once per group.
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    itemClickSetter = StateUpdater(onItemClick, 23)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498352143)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateUpdater(onRetry, 24)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                // navigateUp and closeAction are two NavigateUpAction instances over the same
                // backStack, with 7 and 8. Both are keyed and are rebuilt together when backStack
                // changes.
                composer.startReplaceGroup(498360566)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 7)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498355834)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateUpdater(onDismiss, 25)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498372693)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateUpdater(onNavigate, 26)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498376557)
                keyChanged = composer.changed(backStack)
                var closeAction = composer.rememberedValue()
                if (keyChanged || closeAction === Composer.Empty) {
                    closeAction = NavigateUpAction(backStack, 8)
                    composer.updateRememberedValue(closeAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498380787)
                keyChanged = composer.changed(backStack)
                var openEntry = composer.rememberedValue()
                if (keyChanged || openEntry === Composer.Empty) {
                    openEntry = RouteNavigator(backStack, 16)
                    composer.updateRememberedValue(openEntry)
                }
                composer.endReplaceGroup()
                // profileArgs, the decoded username, is passed between closeAction and openEntry.
                // The argument positions must line up with OthersProfileHome's parameters.
                OthersProfileHome(
                    null, nestedNavController, modifier,
                    navigate as Function1<*, *>, itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    navigateUp as Function0<*>, dismissSetter as Function1<*, *>, navigateSetter as Function1<*, *>,
                    closeAction as Function0<*>, profileArgs, openEntry as Function1<*, *>, composer, 113467392,
                )
            }
            // Neither this branch nor branch 2 calls toRoute. Their entries are never decoded, so
            // a route mismatch cannot throw here.
            1 -> {
                // Branches 1 to 9 and the fallback all start with the same lookup as
                // composeDestination, differing only in the view model class.
                composer.startReplaceGroup(-1614864554)
                // With no owner present this throws IllegalStateException before FilesViewModel is
                // requested, exactly as in composeDestination.
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                // FilesViewModel is resolved into the owner's store under its class, so repeated
                // compositions get the stored instance back.
                val viewModel = resolveViewModel(FilesViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // RouteNavigator with 20 and NavigateUpAction with 13 are this branch's keyed
                // pair. The four StateValueSetter wrappers below use 0, 1, 2 and 3.
                composer.startReplaceGroup(498478891)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    navigate = RouteNavigator(backStack, 20)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498495617)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 13)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498483855)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // The StateValueSetter wrappers are unkeyed. They capture the lambdas of the
                    // first composition and are not replaced while their groups stay.
                    itemClickSetter = StateValueSetter(onItemClick, 0)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498487951)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateValueSetter(onRetry, 1)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498491642)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498498165)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // EditAboutMeContent receives no route data. It gets only the view model,
                // modifier, the two backStack callbacks and the four setters.
                EditAboutMeContent(
                    viewModel, modifier, navigate as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, navigateSetter as Function1<*, *>, composer, 14376960,
                )
            }
            // This has the same shape as branch 1, with EditorViewModel, RouteNavigator 21 and
            // NavigateUpAction 14.
            2 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(EditorViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                composer.startReplaceGroup(498512619)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    navigate = RouteNavigator(backStack, 21)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498529345)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 14)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498517583)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    itemClickSetter = StateValueSetter(onItemClick, 0)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498521679)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    // The retry wrapper uses 8 here where branch 1 uses 1. The other three
                    // wrappers keep 0, 2 and 3.
                    retrySetter = StateValueSetter(onRetry, 8)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498525370)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498531893)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // EditCoversContent takes the same argument list as EditAboutMeContent in branch
                // 1.
                EditCoversContent(
                    viewModel, modifier, navigate as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, navigateSetter as Function1<*, *>, composer, 14376960,
                )
            }
            // This branch resolves SignUpViewModel and decodes ShowCertificateDetails. The two
            // steps are independent, so each can change without touching the other.
            6 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(SignUpViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // Only selectedCertificateId is kept from the decoded route. A decode failure
                // throws after the view model lookup but before any callback group opens.
                val id = backStackEntry.toRoute<ShowCertificateDetails>().selectedCertificateId
                // This keyed group (498597931) is opened before navigateUp's (498594157). As
                // elsewhere, the keys only need to differ from each other.
                composer.startReplaceGroup(498597931)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    navigate = RouteNavigator(backStack, 23)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498594157)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 18)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498602895)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // The wrappers here use 14, 15 and 16 for item click, retry and dismiss, and 3
                    // for navigate.
                    itemClickSetter = StateValueSetter(onItemClick, 14)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498606991)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateValueSetter(onRetry, 15)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498610682)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 16)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498619755)
                keyChanged = composer.changed(backStack)
                var openEntry = composer.rememberedValue()
                if (keyChanged || openEntry === Composer.Empty) {
                    // This is a second RouteNavigator, with 24, next to navigate's 23. Both are
                    // rebuilt when backStack changes.
                    openEntry = RouteNavigator(backStack, 24)
                    composer.updateRememberedValue(openEntry)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498614997)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // After id and modifier the screen receives five Function1 callbacks and one
                // Function0. navigate and openEntry both come from RouteNavigator.
                CertificateDetailsScreen(
                    viewModel, id, modifier, navigate as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, openEntry as Function1<*, *>,
                    navigateSetter as Function1<*, *>, composer, 819658752,
                )
            }
            // This branch uses two fields of the decoded route, id and parentId.
            5 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(ScreenViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // The decoded object is kept whole because parentId is read from it again at the
                // screen call.
                val route = backStackEntry.toRoute<ShowExperienceDetails>()
                val id = route.id
                composer.startReplaceGroup(498648011)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    // This branch uses RouteNavigator 25 here and 26 below, and NavigateUpAction
                    // 19.
                    navigate = RouteNavigator(backStack, 25)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498644237)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 19)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498652975)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // The wrapper integers in this branch are 2, 19, 1 and 3 for item click,
                    // retry, dismiss and navigate.
                    itemClickSetter = StateValueSetter(onItemClick, 2)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498657071)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateValueSetter(onRetry, 19)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498660762)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 1)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498665323)
                keyChanged = composer.changed(backStack)
                var openEntry = composer.rememberedValue()
                if (keyChanged || openEntry === Composer.Empty) {
                    openEntry = RouteNavigator(backStack, 26)
                    composer.updateRememberedValue(openEntry)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498670165)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // route.parentId is read at the call rather than stored. The screen therefore gets
                // id and parentId from the same decoded object.
                ExperienceDetailsScreen(
                    viewModel, id, route.parentId, modifier, navigate as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, openEntry as Function1<*, *>,
                    navigateSetter as Function1<*, *>, composer, 114819072,
                )
            }
            // This resolves the imported app.certificate.editor CertificateViewModel. Branch 4
            // uses a different class with the same simple name, written with its package.
            9 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(CertificateViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // selectedCertificateId is taken from ShowAddEditCertification. The decode runs
                // before any callback group, so a mismatch leaves no remembered callbacks behind.
                val id = backStackEntry.toRoute<ShowAddEditCertification>().selectedCertificateId
                composer.startReplaceGroup(498696299)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    // This branch uses RouteNavigator 27 here and 28 for openEntry, and
                    // NavigateUpAction 20.
                    navigate = RouteNavigator(backStack, 27)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                // Here the item click wrapper is remembered before navigateUp, and it uses 22
                // instead of the 0 seen in branches 1, 2 and 7.
                composer.startReplaceGroup(498709050)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    itemClickSetter = StateValueSetter(onItemClick, 22)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498692525)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 20)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498701263)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateValueSetter(onRetry, 1)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498705359)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498713365)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498717643)
                keyChanged = composer.changed(backStack)
                var openEntry = composer.rememberedValue()
                if (keyChanged || openEntry === Composer.Empty) {
                    openEntry = RouteNavigator(backStack, 28)
                    composer.updateRememberedValue(openEntry)
                }
                composer.endReplaceGroup()
                // The screen receives navigate and itemClickSetter before navigateUp, with
                // openEntry last.
                AddEditCertificationScreen(
                    viewModel, id, modifier, navigate as Function1<*, *>, itemClickSetter as Function1<*, *>,
                    navigateUp as Function0<*>, retrySetter as Function1<*, *>, dismissSetter as Function1<*, *>,
                    navigateSetter as Function1<*, *>, openEntry as Function1<*, *>, composer, 114843648,
                )
            }
            // This branch resolves ExperienceViewModel for AddEditBrivoLorScreen. After the lookup
            // it decodes the route and builds the callbacks in the same way as branch 9.
            7 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(ExperienceViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // Decoded from ShowAddEditBrivoLor. A mismatched destinationIndex
                // fails here, before any callback is remembered.
                val id = backStackEntry.toRoute<ShowAddEditBrivoLor>().selectedBrivoLorId
                composer.startReplaceGroup(498744619)
                keyChanged = composer.changed(backStack)
                var navigate = composer.rememberedValue()
                if (keyChanged || navigate === Composer.Empty) {
                    // This branch uses RouteNavigator 29 and NavigateUpAction 21. Its last
                    // callback is a SectionActionRunner with 0 rather than a second
                    // RouteNavigator.
                    navigate = RouteNavigator(backStack, 29)
                    composer.updateRememberedValue(navigate)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498757370)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // The wrappers use 0, 1, 2 and 3, as in branch 1.
                    itemClickSetter = StateValueSetter(onItemClick, 0)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498740845)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 21)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498749583)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateValueSetter(onRetry, 1)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498753679)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateValueSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498761685)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateValueSetter(onNavigate, 3)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498766155)
                keyChanged = composer.changed(backStack)
                var sectionAction = composer.rememberedValue()
                if (keyChanged || sectionAction === Composer.Empty) {
                    // SectionActionRunner with 0 is the same NavigationListener class as
                    // navigate's RouteNavigator, reached through the other alias.
                    sectionAction = SectionActionRunner(backStack, 0)
                    composer.updateRememberedValue(sectionAction)
                }
                composer.endReplaceGroup()
                // The argument list matches AddEditCertificationScreen in branch 9, with
                // sectionAction in the place of openEntry.
                AddEditBrivoLorScreen(
                    viewModel, id, modifier, navigate as Function1<*, *>, itemClickSetter as Function1<*, *>,
                    navigateUp as Function0<*>, retrySetter as Function1<*, *>, dismissSetter as Function1<*, *>,
                    navigateSetter as Function1<*, *>, sectionAction as Function1<*, *>, composer, 114843648,
                )
            }
            // This resolves the package-qualified ui.certificate.CertificateViewModel, which is
            // not the imported class used by branch 9.
            4 -> {
                composer.startReplaceGroup(-1614864554)
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(ui.certificate.CertificateViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // id is the whole decoded ShowAllCertificates object. No field is taken from it
                // before it goes to the screen.
                val id = backStackEntry.toRoute<ShowAllCertificates>()
                composer.startReplaceGroup(498794955)
                keyChanged = composer.changed(backStack)
                var sectionAction = composer.rememberedValue()
                if (keyChanged || sectionAction === Composer.Empty) {
                    // SectionActionRunner with 1 is the first callback argument. This branch has
                    // no RouteNavigator.
                    sectionAction = SectionActionRunner(backStack, 1)
                    composer.updateRememberedValue(sectionAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498791181)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 22)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498799919)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // This branch and the fallback use StateSetter and wrap onNavigate with 6, as
                    // composeDestination does.
                    itemClickSetter = StateSetter(onItemClick, 0)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498804015)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateSetter(onRetry, 1)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498807706)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498812021)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateSetter(onNavigate, 6)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // AllCertificatesScreen gets the route object directly as id, unlike the other
                // certificate branches, which pass one field.
                AllCertificatesScreen(
                    viewModel, id, modifier, sectionAction as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, navigateSetter as Function1<*, *>, composer, 115015680,
                )
            }
            // Index 0 is the only branch delegated to a separate method. scope and changed are
            // passed along with the entry and composer.
            0 -> composeDestination(scope, backStackEntry, composer, changed)
            else -> {
                // Catches every index not listed above, including negatives and anything above 9,
                // and composes the all-experiences list. An index that matches no destination
                // therefore does not fail on selection. It only shows up when toRoute decodes the
                // entry as ShowAllProfessionalExperiences.
                composer.startReplaceGroup(-1614864554)
                // NotificationSettingsViewModel is stored under its class, like the other
                // branches' view models.
                val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 0)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(viewModelStoreOwner)
                val koinScope = currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(NotificationSettingsViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, koinScope, null)
                composer.endReplaceGroup()
                // incomingUsername is the only field taken, and it goes to the screen as id.
                val id = backStackEntry.toRoute<ShowAllProfessionalExperiences>().incomingUsername
                composer.startReplaceGroup(498992171)
                keyChanged = composer.changed(backStack)
                var sectionAction = composer.rememberedValue()
                if (keyChanged || sectionAction === Composer.Empty) {
                    // SectionActionRunner 8 and NavigateUpAction 24 are the keyed callbacks in
                    // this branch.
                    sectionAction = SectionActionRunner(backStack, 8)
                    composer.updateRememberedValue(sectionAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498988397)
                keyChanged = composer.changed(backStack)
                var navigateUp = composer.rememberedValue()
                if (keyChanged || navigateUp === Composer.Empty) {
                    navigateUp = NavigateUpAction(backStack, 24)
                    composer.updateRememberedValue(navigateUp)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(498997135)
                var itemClickSetter = composer.rememberedValue()
                if (itemClickSetter === Composer.Empty) {
                    // The item click wrapper uses 8 here instead of the 0 used in branch 4. Retry,
                    // dismiss and navigate keep 1, 2 and 6.
                    itemClickSetter = StateSetter(onItemClick, 8)
                    composer.updateRememberedValue(itemClickSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(499001231)
                var retrySetter = composer.rememberedValue()
                if (retrySetter === Composer.Empty) {
                    retrySetter = StateSetter(onRetry, 1)
                    composer.updateRememberedValue(retrySetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(499004922)
                var dismissSetter = composer.rememberedValue()
                if (dismissSetter === Composer.Empty) {
                    dismissSetter = StateSetter(onDismiss, 2)
                    composer.updateRememberedValue(dismissSetter)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(499009237)
                var navigateSetter = composer.rememberedValue()
                if (navigateSetter === Composer.Empty) {
                    navigateSetter = StateSetter(onNavigate, 6)
                    composer.updateRememberedValue(navigateSetter)
                }
                composer.endReplaceGroup()
                // This call uses the same argument layout as AllCertificatesScreen in branch 4.
                AllProfessionalExperiencesScreen(
                    viewModel, id, modifier, sectionAction as Function1<*, *>, navigateUp as Function0<*>,
                    itemClickSetter as Function1<*, *>, retrySetter as Function1<*, *>,
                    dismissSetter as Function1<*, *>, navigateSetter as Function1<*, *>, composer, 115015680,
                )
            }
        }
    }
}
