/*
 * Builds one callable that a navigation graph can invoke to draw one of three destinations, chosen
 * by the integer kind fixed at construction. Callers pass the composer as the third argument of i.
 * Each branch casts the untyped fields to the types its screen needs, creates or reuses the
 * callbacks bound to backStack, and then calls that screen's content function. Kind 0 draws
 * EventCreateScreen.Content. Kind 1 decodes AddSkillsScreen arguments from the back-stack entry
 * and shows SkillSelectionScreen.ShowSkillSelectionDialog. Every other kind draws
 * MainNavHost.Content with a MainViewModel resolved through Koin; since the fields mean different
 * things per kind, a constructor call must fill them the way the chosen branch casts them.
 */
package app.navigation2

import android.os.Bundle
import app.attachments.EventCreateViewModel
import app.core2.EventCreateScreen
import app.core2.SkillSelectionScreen
import app.editor.FollowingsViewModel
import app.event.edit.EventEditViewModel
import app.navigation5.NavigationActions
import app.navigation5.NavigationCallback
import app.navigation5.StateValueSetter
import app.navigation6.MainViewModel
import app.navigation6.MainNavHost
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.e
import D0.c
import D0.H
import U2.a
import U2.b
import U2.c
import U2.x
import U2.H
import W2.b

/**
 * Implements pd.g_2 by overriding i, which takes four untyped arguments and returns Unit on every
 * branch.
 */
class ComposableRoute : pd.g_2 {
    /**
     * Selects the branch in i: 0 and 1 are matched exactly, and any other value, such as 2 or -1,
     * falls to the MainNavHost branch. The typed constructor fixes it at 1.
     */
    val kind: Int
    /**
     * Kind 1 and the else branch cast it to L0.c_2 before handing it to their screen, while kind 0
     * casts it to pd.a_2, so its concrete type has to fit the branch in use.
     */
    val block: ad.e_2
    /**
     * Cast to pd.c_2 by kinds 0 and 1, but wrapped as a D0.f0_2 in a StateValueSetter by the else
     * branch.
     */
    val onNavigate: Any?
    val backStack: U2.I_2
    /**
     * Kinds 0 and 1 cast it to EventCreateViewModel; the else branch instead casts it to L0.c_2
     * and invokes it with false, the composer and 6 before resolving its view model.
     */
    val model: Any?
    val handler: Any?
    val onSelect: Any?
    val onDismiss: Any?

    constructor(
        block: L0.c_2,
        onNavigate: pd.c_2,
        backStack: U2.I_2,
        model: EventCreateViewModel,
        handler: EventEditViewModel,
        onSelect: pd.c_2,
        onDismiss: pd.c_2
    ) {
        // Sets kind to 1, so an instance built here always takes the skill-selection branch of i;
        // that branch casts model to EventCreateViewModel and handler to EventEditViewModel, which
        // these parameter types guarantee.
        kind = 1
        this.block = block
        this.onNavigate = onNavigate
        this.backStack = backStack
        this.model = model
        this.handler = handler
        this.onSelect = onSelect
        this.onDismiss = onDismiss
    }

    // Each kind renders a different destination; the fields hold that destination's dependencies.
    override fun i(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // Every branch brackets its stored callbacks between a V call with a numeric key and a
        // matching p(false); removing or reordering a pair changes which stored value each later K
        // call returns. Of the four arguments, only kind 1 reads entry.
        return when (kind) {
            0 -> {
                val composerImpl = composer as D0.r_2
                composerImpl.V(969494733)
                val navController = backStack
                val changedController = composerImpl.h(navController)
                var navigateAction5 = composerImpl.K()
                val empty = D0.m_2.a
                // The NavigateAction returned by K is reused until h reports a different backStack
                // object or K yields the sentinel D0.m_2.a; on either, a fresh NavigateAction with
                // code 5 is built and handed to f0 so later passes read it back.
                if (changedController || navigateAction5 === empty) {
                    navigateAction5 = NavigateAction(navController, 5)
                    composerImpl.f0(navigateAction5)
                }
                val navigateFirst = navigateAction5 as pd.a_2
                // The boolean from e0.a_2.H, given the composer, the next numeric key and
                // backStack, decides together with the sentinel test whether a new NavigateAction
                // with code 6 replaces the stored one; code 7 below follows the same pattern.
                val changedSecond = e0.a_2.H(composerImpl, false, 969501466, navController)
                var navigateAction6 = composerImpl.K()
                if (changedSecond || navigateAction6 === empty) {
                    navigateAction6 = NavigateAction(navController, 6)
                    composerImpl.f0(navigateAction6)
                }
                val navigateSecond = navigateAction6 as pd.a_2
                val changedThird = e0.a_2.H(composerImpl, false, 969511783, navController)
                var navigateAction7 = composerImpl.K()
                if (changedThird || navigateAction7 === empty) {
                    navigateAction7 = NavigateAction(navController, 7)
                    composerImpl.f0(navigateAction7)
                }
                val navigateThird = navigateAction7 as pd.a_2
                // Closes the group opened by V(969494733) before the screen call.
                composerImpl.p(false)
                val handlerCallback = handler as pd.c_2
                // Argument order matters: block goes second as a pd.a_2, the three NavigateActions
                // with codes 5, 6 and 7 follow, then the four pd.c_2 callbacks, the composer and
                // 0.
                EventCreateScreen.Content(
                    model as EventCreateViewModel,
                    block as pd.a_2,
                    navigateFirst,
                    navigateSecond,
                    navigateThird,
                    onNavigate as pd.c_2,
                    onSelect as pd.c_2,
                    onDismiss as pd.c_2,
                    handlerCallback,
                    composerImpl,
                    0
                )
                Unit
            }
            1 -> {
                // Kind 1 reads its route arguments from the back-stack entry, so entry must be a
                // U2.m_2 here.
                val backStackEntry = entry as U2.m_2
                val composerImpl = composer as D0.r_2
                composerImpl.V(-1614864554)
                // Throws an IllegalStateException with the message below when Q2.b_2.a returns
                // null, so this branch needs a view model store owner present in the composition.
                val storeOwner = checkNotNull(Q2.b_2.a(composerImpl)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val extras = qm.a_2.defaultExtras(storeOwner)
                val koinScope = Ul.b_2.currentKoinScope(composerImpl, 0)
                // The view model is looked up by the class FollowingsViewModel, using the owner's
                // default extras and the current Koin scope.
                val resolved = qm.b_2.resolveViewModel(
                    FollowingsViewModel::class, storeOwner.h(), null, extras, null, koinScope, null
                )
                composerImpl.p(false)
                val viewModel = resolved as FollowingsViewModel
                // An entry whose c() returns null gets an empty Bundle instead, so decoding always
                // receives a non-null Bundle.
                val args = backStackEntry.c() ?: Bundle()
                // Navigation argument types keyed by name, used to decode the route.
                val arguments = bd.B_2.p(backStackEntry.x.H)
                // Each value is replaced by its a property, so map keeps the same keys as
                // arguments with the unwrapped values W2.d_2.b receives; an empty argument table
                // gives an empty map.
                val map = LinkedHashMap<Any?, Any?>(bd.B_2.e(arguments.size))
                for ((key, value) in arguments.entries) {
                    map[key] = (value as U2.h_2).a
                }
                // The decoded route object is checked with f below, so a new destination on a
                // later pass rebuilds the remove-skill callback.
                val destination = W2.d_2.b(AddSkillsScreen.serializer(), args, map)
                composerImpl.V(969639084)
                val navController = backStack
                val changedController = composerImpl.h(navController)
                var navigateUp = composerImpl.K()
                val empty = D0.m_2.a
                // Code 12 marks this NavigateAction, which is rebuilt only when backStack changes
                // or nothing is stored yet.
                if (changedController || navigateUp === empty) {
                    navigateUp = NavigateAction(navController, 12)
                    composerImpl.f0(navigateUp)
                }
                composerImpl.p(false)
                composerImpl.V(969641504)
                val changedDestination = composerImpl.f(destination)
                val eventCreateViewModel = model as EventCreateViewModel
                // The callback is rebuilt if any of its four inputs changed: destination, model,
                // handler or backStack. Leaving one out of this check would keep a callback that
                // still holds the old value.
                val changedModel = changedDestination or composerImpl.h(eventCreateViewModel)
                val eventViewModel = handler as EventEditViewModel
                val invalid = changedModel or composerImpl.h(eventViewModel) or composerImpl.h(navController)
                var removeSkill = composerImpl.K()
                if (invalid || removeSkill === empty) {
                    // EventActionLambda with code 0 captures all four inputs, which is why the
                    // check above covers each of them.
                    val action = EventActionLambda(destination, eventCreateViewModel, eventViewModel, navController, 0)
                    composerImpl.f0(action)
                    removeSkill = action
                }
                composerImpl.p(false)
                // Receives block cast to L0.c_2, whereas kind 0 casts the same field to pd.a_2.
                SkillSelectionScreen.ShowSkillSelectionDialog(
                    viewModel,
                    block as L0.c_2,
                    onNavigate as pd.c_2,
                    navigateUp as pd.a_2,
                    removeSkill as pd.c_2,
                    onSelect as pd.c_2,
                    onDismiss as pd.c_2,
                    composerImpl,
                    0
                )
                Unit
            }
            else -> {
                // Here the composer is cast only to D0.n_2, and the same object serves as
                // composerImpl below.
                val baseComposer = composer as D0.n_2
                // A second controller is built from an empty array and passed to
                // MainNavHost.Content, while every callback in this branch is bound to backStack
                // instead.
                val nestedNavController: U2.I_2 = U4.c0_2.d(arrayOf<U2.V_2>(), baseComposer)
                (model as L0.c_2).invoke(false, baseComposer, 6)
                val composerImpl = baseComposer
                composerImpl.V(-1614864554)
                // Same owner check as kind 1, here used to resolve a MainViewModel.
                val storeOwner = checkNotNull(Q2.b_2.a(composerImpl)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val extras = qm.a_2.defaultExtras(storeOwner)
                val koinScope = Ul.b_2.currentKoinScope(composerImpl, 0)
                val resolved = qm.b_2.resolveViewModel(
                    MainViewModel::class, storeOwner.h(), null, extras, null, koinScope, null
                )
                composerImpl.p(false)
                val viewModel = resolved as MainViewModel
                composerImpl.V(498155499)
                val navController = backStack
                val changedController = composerImpl.h(navController)
                var callback16 = composerImpl.K()
                val empty = D0.m_2.a
                if (changedController || callback16 === empty) {
                    // Code 16 is the first of the NavigationCallback codes 16 through 26 built in
                    // this branch; each is bound to backStack and rebuilt when the check on
                    // backStack reports a change.
                    callback16 = NavigationCallback(navController, 16)
                    composerImpl.f0(callback16)
                }
                // The four StateValueSetter objects, codes 24 to 27, wrap onNavigate, onSelect,
                // onDismiss and handler as D0.f0_2. They are rebuilt only when the stored value is
                // the sentinel, with no change check on the wrapped field, so a new field value on
                // a later pass keeps the first setter. Their codes overlap NavigationCallback's,
                // but the classes differ.
                var stateSetter24 = A0.k1_2.r(498160463, composerImpl, false)
                if (stateSetter24 === empty) {
                    stateSetter24 = StateValueSetter(onNavigate as D0.f0_2<Any?>, 24)
                    composerImpl.f0(stateSetter24)
                }
                var stateSetter25 = A0.k1_2.r(498164559, composerImpl, false)
                if (stateSetter25 === empty) {
                    stateSetter25 = StateValueSetter(onSelect as D0.f0_2<Any?>, 25)
                    composerImpl.f0(stateSetter25)
                }
                var stateSetter26 = A0.k1_2.r(498168250, composerImpl, false)
                if (stateSetter26 === empty) {
                    stateSetter26 = StateValueSetter(onDismiss as D0.f0_2<Any?>, 26)
                    composerImpl.f0(stateSetter26)
                }
                val changedAction1 = e0.a_2.H(composerImpl, false, 498172460, navController)
                var action1 = composerImpl.K()
                if (changedAction1 || action1 === empty) {
                    // NavigationActions codes 1 through 5 are built here in order and passed to
                    // MainNavHost.Content in that same order, as action1 to action5.
                    action1 = NavigationActions(navController, 1)
                    composerImpl.f0(action1)
                }
                val changedAction2 = e0.a_2.H(composerImpl, false, 498177492, navController)
                var action2 = composerImpl.K()
                if (changedAction2 || action2 === empty) {
                    action2 = NavigationActions(navController, 2)
                    composerImpl.f0(action2)
                }
                val changedAction3 = e0.a_2.H(composerImpl, false, 498182640, navController)
                var action3 = composerImpl.K()
                if (changedAction3 || action3 === empty) {
                    action3 = NavigationActions(navController, 3)
                    composerImpl.f0(action3)
                }
                val changedAction4 = e0.a_2.H(composerImpl, false, 498187599, navController)
                var action4 = composerImpl.K()
                if (changedAction4 || action4 === empty) {
                    action4 = NavigationActions(navController, 4)
                    composerImpl.f0(action4)
                }
                val changedAction5 = e0.a_2.H(composerImpl, false, 498193149, navController)
                var action5 = composerImpl.K()
                if (changedAction5 || action5 === empty) {
                    action5 = NavigationActions(navController, 5)
                    composerImpl.f0(action5)
                }
                val changedCallback19 = e0.a_2.H(composerImpl, false, 498202667, navController)
                var callback19 = composerImpl.K()
                if (changedCallback19 || callback19 === empty) {
                    callback19 = NavigationCallback(navController, 19)
                    composerImpl.f0(callback19)
                }
                var stateSetter27 = A0.k1_2.r(498207509, composerImpl, false)
                if (stateSetter27 === empty) {
                    stateSetter27 = StateValueSetter(handler as D0.f0_2<Any?>, 27)
                    composerImpl.f0(stateSetter27)
                }
                val changedCallback20 = e0.a_2.H(composerImpl, false, 498212267, navController)
                var callback20 = composerImpl.K()
                if (changedCallback20 || callback20 === empty) {
                    callback20 = NavigationCallback(navController, 20)
                    composerImpl.f0(callback20)
                }
                val changedCallback21 = e0.a_2.H(composerImpl, false, 498217355, navController)
                var callback21 = composerImpl.K()
                if (changedCallback21 || callback21 === empty) {
                    callback21 = NavigationCallback(navController, 21)
                    composerImpl.f0(callback21)
                }
                val changedCallback22 = e0.a_2.H(composerImpl, false, 498222795, navController)
                var callback22 = composerImpl.K()
                if (changedCallback22 || callback22 === empty) {
                    callback22 = NavigationCallback(navController, 22)
                    composerImpl.f0(callback22)
                }
                val changedCallback23 = e0.a_2.H(composerImpl, false, 498227947, navController)
                var callback23 = composerImpl.K()
                if (changedCallback23 || callback23 === empty) {
                    callback23 = NavigationCallback(navController, 23)
                    composerImpl.f0(callback23)
                }
                val changedCallback24 = e0.a_2.H(composerImpl, false, 498232727, navController)
                var callback24 = composerImpl.K()
                if (changedCallback24 || callback24 === empty) {
                    callback24 = NavigationCallback(navController, 24)
                    composerImpl.f0(callback24)
                }
                val changedAction6 = e0.a_2.H(composerImpl, false, 498237411, navController)
                var action6 = composerImpl.K()
                if (changedAction6 || action6 === empty) {
                    action6 = NavigationActions(navController, 6)
                    composerImpl.f0(action6)
                }
                // callback25 is built before callback26 and both are passed to MainNavHost.Content
                // in that order, right after action6.
                val changedCallback25 = e0.a_2.H(composerImpl, false, 498253505, navController)
                var callback25 = composerImpl.K()
                if (changedCallback25 || callback25 === empty) {
                    callback25 = NavigationCallback(navController, 25)
                    composerImpl.f0(callback25)
                }
                val changedCallback26 = e0.a_2.H(composerImpl, false, 498243520, navController)
                var callback26 = composerImpl.K()
                if (changedCallback26 || callback26 === empty) {
                    callback26 = NavigationCallback(navController, 26)
                    composerImpl.f0(callback26)
                }
                // Codes 17 and 18 come last among the callbacks, just before action0, matching
                // their late positions in the MainNavHost.Content argument list.
                val changedCallback17 = e0.a_2.H(composerImpl, false, 498263315, navController)
                var callback17 = composerImpl.K()
                if (changedCallback17 || callback17 === empty) {
                    callback17 = NavigationCallback(navController, 17)
                    composerImpl.f0(callback17)
                }
                val changedCallback18 = e0.a_2.H(composerImpl, false, 498271662, navController)
                var callback18 = composerImpl.K()
                if (changedCallback18 || callback18 === empty) {
                    callback18 = NavigationCallback(navController, 18)
                    composerImpl.f0(callback18)
                }
                val changedAction0 = e0.a_2.H(composerImpl, false, 498280029, navController)
                var action0 = composerImpl.K()
                if (changedAction0 || action0 === empty) {
                    action0 = NavigationActions(navController, 0)
                    composerImpl.f0(action0)
                }
                // Closes the group opened by V(498155499), after the last NavigationActions and
                // before the screen call.
                composerImpl.p(false)
                // The second argument is null and the last is the fixed integer 14352384; the 22
                // callbacks follow block in exactly the order they were built above.
                MainNavHost.Content(
                    viewModel,
                    null,
                    nestedNavController,
                    block as L0.c_2,
                    callback16 as pd.c_2,
                    stateSetter24 as pd.c_2,
                    stateSetter25 as pd.c_2,
                    stateSetter26 as pd.c_2,
                    action1 as pd.a_2,
                    action2 as pd.a_2,
                    action3 as pd.a_2,
                    action4 as pd.a_2,
                    action5 as pd.a_2,
                    callback19 as pd.c_2,
                    stateSetter27 as pd.c_2,
                    callback20 as pd.c_2,
                    callback21 as pd.c_2,
                    callback22 as pd.c_2,
                    callback23 as pd.c_2,
                    callback24 as pd.c_2,
                    action6 as pd.a_2,
                    callback25 as pd.c_2,
                    callback26 as pd.c_2,
                    callback17 as pd.c_2,
                    callback18 as pd.c_2,
                    action0 as pd.a_2,
                    composerImpl,
                    14352384
                )
                Unit
            }
        }
    }

    /**
     * Fills every field directly and takes kind as a parameter, so it is the only way to build
     * kind 0 or the MainNavHost branch. Its parameter order differs from the typed constructor,
     * with model first and handler just before kind.
     */
    constructor(
        model: Any?,
        block: ad.e_2,
        backStack: U2.I_2,
        onNavigate: Any?,
        onSelect: Any?,
        onDismiss: Any?,
        handler: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.model = model
        this.block = block
        this.backStack = backStack
        this.onNavigate = onNavigate
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        this.handler = handler
    }
}
