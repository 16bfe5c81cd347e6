/*
 * Supplies four composable bodies selected by kind: a tab page, an EventShareScreen, a
 * ScreenMapper content, and an AuthScreen. The EventShareScreen and AuthScreen paths resolve their
 * view model through Koin from the current ViewModelStoreOwner. The EventShareScreen path also
 * rebuilds its ShareEventScreen route from the back-stack entry's bundle and argument types. The
 * fields athletesContent, otherContent and state are untyped, and each kind casts them to what it
 * needs, so an object built for a different kind fails at a cast.
 */
package app.map

import app.common.SlotLambda
import app.core2.EventShareKt
import app.navigation2.NavigateAction
import app.navigation2.ShareEventScreen
import app.onboarding2.OnboardingViewModel
import app.profile4.SectionActionRunner
import app.orientation.StoryShareItem as ShareEventViewModel
import app.ui3.AuthScreenKt
import app.ui3.SearchResultsScreens as EventScreens
import app.ui3.ScreenMapper
import discovery.DiscoveryScreenState
import android.os.Bundle
import java.util.LinkedHashMap
import org.lannera.viwin.data.solmeNia.map.events.MapTabType
import P0.b
import ad.a
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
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

class TabScreenLambda(
    val athletesContent: ad.e_2,
    val otherContent: ad.e_2,
    val state: Any?,
    val kind: Int
) : pd.g_2 {
    /**
     * This constructor builds the kind-1 object. Its first parameter is stored as otherContent and
     * navController is stored as state, matching the casts in that branch.
     */
    constructor(otherContent: L0.c_2, athletesContent: pd.c_2, navController: U2.I_2) : this(athletesContent, otherContent, navController, 1)

    override fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 0) {
            val it = p1 as m0.x_2
            val page = (p2 as Number).toInt()
            val `$composer` = p3 as D0.n_2
            (p4 as Number).toInt()
            // Only the page equal to MapTabType.ATHLETES.index shows searchedUsers. Every other
            // page number shows searchedEvents.
            val athletesIndex = MapTabType.ATHLETES.index
            val modifier = P0.o_2.b
            // state must be a D0.f0_2 whose value is a DiscoveryScreenState, and that value is
            // read inside whichever branch runs.
            val screenState = state as D0.f0_2<*>
            if (page == athletesIndex) {
                val composer = `$composer`
                composer.V(-1124808768)
                EventScreens.SearchResultsContent(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(modifier, 16f, 8f, 16f, 0.0f, 8),
                        1.0f
                    ),
                    (screenState.value as DiscoveryScreenState).searchedUsers,
                    athletesContent as pd.c_2, composer, 0
                )
                composer.p(false)
            } else {
                val composer = `$composer`
                composer.V(-1124059343)
                EventScreens.EventSearchResultsContent(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.p(modifier, 16f, 8f, 16f, 0.0f, 8),
                        1.0f
                    ),
                    (screenState.value as DiscoveryScreenState).searchedEvents,
                    otherContent as pd.c_2, composer, 0
                )
                composer.p(false)
            }
            return ad.A_2.a
        }
        if (kind == 1) {
            val scope = p1 as b0.g_2
            val backStackEntry = p2 as U2.m_2
            val `$composer` = p3 as D0.n_2
            (p4 as Number).toInt()
            val composer = `$composer`
            composer.V(-1614864554)
            // Without a store owner this throws IllegalStateException before any view model is
            // resolved.
            val storeOwner = Q2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = qm.a_2.defaultExtras(storeOwner)
            val koinScope = Ul.b_2.currentKoinScope(composer, 0)
            val resolved = qm.b_2.resolveViewModel(
                kotlin.jvm.internal.y_2.a(ShareEventViewModel::class.java), storeOwner.h(), null, extras,
                null, koinScope, null
            )
            composer.p(false)
            val aViewModel = resolved as ShareEventViewModel
            // A null from c() is replaced by an empty Bundle, so the decode below always receives
            // a bundle.
            val bundle = backStackEntry.c() ?: Bundle()
            val map = bd.B_2.p(backStackEntry.x.H)
            val typeMap = LinkedHashMap<Any?, Any?>(bd.B_2.e(map.size))
            // Keep only the navigation type of each argument
            for (entry in map.entries) {
                typeMap[entry.key] = (entry.value as U2.h_2).a
            }
            // The route is decoded from the bundle using the per-argument types collected above.
            // eventId holds the route's incomingEventImageURL, and the title, date and location
            // follow in EventShareScreen's parameter order.
            val route = W2.d_2.b(ShareEventScreen.serializer(), bundle, typeMap)
            val eventId = route.incomingEventImageURL
            composer.V(970052204)
            val navController = state as U2.I_2
            val changed = composer.h(navController)
            var cached = composer.K()
            // NavigateAction variant 4 is rebuilt only when h reports a change in navController or
            // K returned D0.m_2.a, and it is then passed to f0. Otherwise the earlier instance is
            // reused.
            if (changed || cached == D0.m_2.a) {
                cached = NavigateAction(navController, 4)
                composer.f0(cached)
            }
            val onNavigate = cached as pd.a_2
            composer.p(false)
            val content = otherContent as L0.c_2
            val link = route.incomingEventLocation
            // Here otherContent is passed as L0.c_2 and athletesContent as pd.c_2, unlike kind 0,
            // where both are pd.c_2 callbacks.
            EventShareKt.EventShareScreen(
                aViewModel, eventId, route.incomingEventTitle, route.incomingEventDate, link,
                content, athletesContent as pd.c_2, onNavigate,
                composer, 0
            )
            return ad.A_2.a
        }
        if (kind == 2) {
            val scope = p1 as b0.g_2
            val backStackEntry = p2 as U2.m_2
            val context = p3 as D0.n_2
            (p4 as Number).toInt()
            // state is cast to pd.a_2 and both content fields to pd.c_2 before they are forwarded.
            val onBack = state as pd.a_2
            ScreenMapper.Content(athletesContent as pd.c_2, otherContent as pd.c_2, onBack, context, 0)
            return ad.A_2.a
        } else {
            val scope = p1 as b0.g_2
            val backStackEntry = p2 as U2.m_2
            val `$composer` = p3 as D0.n_2
            (p4 as Number).toInt()
            val composer = `$composer`
            // The ViewModel lookup matches kind 1 but resolves OnboardingViewModel.
            composer.V(-1614864554)
            val storeOwner = Q2.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = qm.a_2.defaultExtras(storeOwner)
            val koinScope = Ul.b_2.currentKoinScope(composer, 0)
            val resolved = qm.b_2.resolveViewModel(
                kotlin.jvm.internal.y_2.a(OnboardingViewModel::class.java), storeOwner.h(),
                null, extras, null, koinScope, null
            )
            composer.p(false)
            val aViewModel1 = resolved as OnboardingViewModel
            val athletes = athletesContent as L0.c_2
            // Both content slots are invoked with false on every pass through this branch, before
            // AuthScreen is drawn.
            athletes.invoke(false, composer, 6)
            (otherContent as L0.c_2).invoke(false, composer, 6)
            composer.V(498062227)
            val navController = state as U2.I_2
            val changed = composer.h(navController)
            var cached = composer.K()
            if (changed || cached == D0.m_2.a) {
                // SectionActionRunner variant 17 follows the same reuse rule as NavigateAction in
                // kind 1.
                cached = SectionActionRunner(navController, 17)
                composer.f0(cached)
            }
            val onAction = cached as pd.a_2
            composer.p(false)
            // The slot given to AuthScreen wraps the same athletes object in SlotLambda variant 9.
            AuthScreenKt.AuthScreen(
                aViewModel1,
                onAction, L0.d_2.d(
                    -237623691,
                    composer,
                    SlotLambda(athletes, 9)
                ), composer, 384
            )
            return ad.A_2.a
        }
    }
}
