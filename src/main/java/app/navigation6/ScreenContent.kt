/*
 * Supplies the content of the ticket and chat list destinations that AppNavHostContent registers.
 * routeKindIndex picks the branch: 0 builds the ticket screen and any other value the chat list
 * screen. Both branches remember a start effect keyed on MainViewModel and run it, then resolve
 * the screen's view model from Koin for the current ViewModelStoreOwner. Next they remember a
 * NavControllerAction built from the nav controller and call the screen with the stored callbacks.
 * ChatListScreens adapts the chat list call to ChatDetailScreen's lambdas.
 */
package app.navigation6

import U2.I_2
import ad.A_2
import app.callbacks.ForwardingCallback as CallbackAdapter
import androidx.lifecycle.t0_2
import kotlin.jvm.internal.y_2
import app.actions.NavControllerAction
import app.actions.SearchViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.ticketEventScreen
import app.ticket.TicketViewModel
import ad.a
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.g

/**
 * AppNavHostContent passes 0 for the ticket destination and 1 for the chat list destination. In
 * both, onSelect carries showSnackBar; onBack carries navigate for the ticket and
 * openChatDetailScreen for the chat list.
 */
class ScreenContent(
    val viewModel: MainViewModel,
    val content: L0.c_2,
    val ticketScreen: pd.c_2,
    val loadingState: I_2,
    val onRefresh: pd.c_2,
    val onDelete: pd.c_2,
    val onSelect: pd.c_2,
    val onBack: pd.c_2,
    val routeKindIndex: Int
) : pd.g_2 {

    /**
     * Only o2, the composer, is read; the other three arguments are ignored. Both branches return
     * A_2.a.
     */
    override fun i(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (routeKindIndex) {
            0 -> {
                val unit = A_2.a
                val composer = o2 as D0.r_2
                composer.V(1774340674)
                val viewModel = this.viewModel
                val viewModelChanged = composer.h(viewModel)
                var effect = composer.K()
                val empty = D0.m_2.a
                // A new TicketScreenStartEffect is built only when viewModel changed or nothing is
                // stored yet, so recompositions keep the same effect instance.
                if (viewModelChanged || effect === empty) {
                    effect = TicketScreenStartEffect(viewModel, null)
                    composer.f0(effect)
                }
                val effectBlock = effect as pd.e_2
                composer.p(false)
                D0.e_2.g(composer, unit, effectBlock)
                composer.V(-1614864554)
                // Resolution needs a ViewModelStoreOwner; without one this throws before any
                // screen is drawn. The TicketViewModel comes from the current Koin scope with the
                // owner's default extras.
                val owner: t0_2 = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val koinScope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(y_2.a(TicketViewModel::class.java), owner.h(), null, extras, null, koinScope, null)
                composer.p(false)
                val ticketViewModel = resolved as TicketViewModel
                composer.V(1774372477)
                val loadingState = this.loadingState
                val loadingStateChanged = composer.h(loadingState)
                var navigateAction = composer.K()
                // The action is rebuilt only when loadingState, the nav controller, changes.
                if (loadingStateChanged || navigateAction === empty) {
                    navigateAction = NavControllerAction(loadingState, 8)
                    composer.f0(navigateAction)
                }
                val onNavigate = navigateAction as pd.a_2
                composer.p(false)
                composer.V(1774361576)
                val onBack = this.onBack
                val onBackChanged = composer.f(onBack)
                var backCallback = composer.K()
                if (onBackChanged || backCallback === empty) {
                    // onBack reaches the ticket screen only through CallbackAdapter. A new adapter
                    // is made only when onBack changes.
                    backCallback = CallbackAdapter(13, onBack)
                    composer.f0(backCallback)
                }
                val onBackAdapted = backCallback as pd.c_2
                composer.p(false)
                val content = this.content
                val onRefresh = this.onRefresh
                // The casts require each pd value to implement the listed function type; any that
                // does not throws ClassCastException here.
                ticketEventScreen(ticketViewModel, content, ticketScreen as (String) -> Unit, onNavigate as () -> Unit, onRefresh as (String) -> Unit, onDelete as (String) -> Unit, onSelect as (String) -> Unit, onBackAdapted as (String) -> Unit, composer, 0)
                return unit
            }
            else -> {
                val unit = A_2.a
                val composer = o2 as D0.r_2
                composer.V(1774390050)
                val viewModel = this.viewModel
                val viewModelChanged = composer.h(viewModel)
                var effect = composer.K()
                val empty = D0.m_2.a
                // Same remembered-effect steps as the ticket branch, using
                // ChatListScreenStartEffect.
                if (viewModelChanged || effect === empty) {
                    effect = ChatListScreenStartEffect(viewModel, null)
                    composer.f0(effect)
                }
                val effectBlock = effect as pd.e_2
                composer.p(false)
                D0.e_2.g(composer, unit, effectBlock)
                composer.V(-1614864554)
                val owner: t0_2 = Q2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = qm.a_2.defaultExtras(owner)
                val koinScope = Ul.b_2.currentKoinScope(composer, 0)
                val resolved = qm.b_2.resolveViewModel(y_2.a(SearchViewModel::class.java), owner.h(), null, extras, null, koinScope, null)
                composer.p(false)
                val searchViewModel = resolved as SearchViewModel
                composer.V(1774413213)
                val loadingState = this.loadingState
                val loadingStateChanged = composer.h(loadingState)
                var navigateAction = composer.K()
                if (loadingStateChanged || navigateAction === empty) {
                    // This branch differs from the ticket branch in the number given to
                    // NavControllerAction, the SearchViewModel it resolves, and passing onBack
                    // unwrapped.
                    navigateAction = NavControllerAction(loadingState, 9)
                    composer.f0(navigateAction)
                }
                val onNavigate = navigateAction as pd.a_2
                composer.p(false)
                val content = this.content
                val onBack = this.onBack
                // By position, the chat screen gets content as hideBottomNav, ticketScreen as
                // openDialogScreen and onNavigate as popBackStack. onRefresh and onDelete become
                // the dialog actions, onSelect becomes showSnackBar and onBack becomes
                // navigateToChatDetailScreen.
                ChatListScreens.ChatDetailScreen(searchViewModel, content, ticketScreen, onNavigate, onRefresh, onDelete, onSelect, onBack, composer, 0)
                return unit
            }
        }
    }
}

/** The chat list tab's screen in its compiled form (an explicit composer), as ScreenContent calls it. */
private object ChatListScreens {

    /**
     * The Boolean from the screen is forwarded to hideBottomNav with the current composer and 0;
     * the other lambdas pass their argument on unchanged. The body runs at once with the given
     * composer and 1, ignoring changed.
     */
    fun ChatDetailScreen(
        viewModel: SearchViewModel,
        hideBottomNav: L0.c_2,
        openDialogScreen: pd.c_2,
        popBackStack: pd.a_2,
        dialogConfirmButtonAction: pd.c_2,
        dialogDismissButtonAction: pd.c_2,
        showSnackBar: pd.c_2,
        navigateToChatDetailScreen: pd.c_2,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            app.ui.screens.ChatDetailScreen(
                viewModel, { hide: Boolean -> hideBottomNav.invoke(hide, androidx.compose.runtime.currentComposer, 0) }, { openDialogScreen(it) }, { popBackStack() },
                { dialogConfirmButtonAction(it) }, { dialogDismissButtonAction(it) }, { showSnackBar(it) },
                { navigateToChatDetailScreen(it) }
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
