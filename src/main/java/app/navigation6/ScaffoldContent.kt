/*
 * Lays out the main shell. MainNavHost.Content draws a Scaffold whose bottom bar lists five tabs,
 * and ScaffoldContent fills the Scaffold body with the nav host for the inner graph. A tab click
 * stores its index through MainViewModel.dispatchEvent and moves the same nav controller that
 * ScaffoldContent gives the nav host; the event-management tab goes through navigate instead. The
 * bar's measured height flows into ScaffoldContent as insets and becomes bottom padding for the
 * nav host. ScaffoldContent remembers an AppNavHostContent that declares the graph's destinations.
 */
package app.navigation6

import A0.k1_2
import D0.d1_2
import D0.j0_2
import U2.I_2
import V4.K_2
import ad.A_2
import i0.O_2
import i0.d0_2
import i0.s0_2
import p1.g0_2
import P0.b
import J1.i0
import ad.a
import D0.B
import D0.O
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.f
import D0.d
import D0.g
import D0.e
import D0.c
import D0.i0
import D0.k
import D0.H
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/**
 * The fields bind by position. MainNavHost passes the nav controller as loadingState, navigate as
 * onRefresh, the other-profile opener as onDelete, showSnackBar as innerContent and the bottom-bar
 * visibility slot as ticketContent. openDialogScreen arrives as onSelect, the dialog actions as
 * onAddClick and onRemove, openChatDetailScreen as onChoose and barHeight as insets. onCreate
 * through onEdit carry the profile openers in MainNavHost's order.
 */
class ScaffoldContent(
    val loadingState: I_2,
    val viewModel: MainViewModel,
    val onRefresh: pd.c_2,
    val onDelete: pd.c_2,
    val innerContent: pd.c_2,
    val ticketContent: L0.c_2,
    val onSelect: pd.c_2,
    val onAddClick: pd.c_2,
    val onRemove: pd.c_2,
    val onChoose: pd.c_2,
    val onCreate: pd.a_2,
    val onFilter: pd.a_2,
    val onSort: pd.a_2,
    val onOpenDetails: pd.a_2,
    val onClose: pd.a_2,
    val onError: pd.c_2,
    val onConfirm: pd.c_2,
    val onCancel: pd.c_2,
    val onRetry: pd.c_2,
    val onLoad: pd.c_2,
    val onSubmit: pd.c_2,
    val onDismiss: pd.a_2,
    val onBack: pd.c_2,
    val onHobbyClick: pd.c_2,
    val onEdit: pd.a_2,
    val insets: j0_2
) : pd.f_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val innerPadding = o1 as d0_2
        val composerScope = o2 as D0.n_2
        val changed = (o3 as Number).toInt()
        // When the bits in 6 are clear, the padding's own check fills in 4 or 2. Example:
        // MainNavHost passes 0, so flags becomes 4 or 2.
        val flags = if ((changed and 6) == 0) {
            changed or (if (composerScope.f(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs 0x10 and 0x02 set with 0x01 clear, plus B() returning true. With flags 4
        // or 2 the masked value is 0 or 2, never 18, so calls from MainNavHost always run the
        // body.
        if ((flags and 0x13) == 18 && composerScope.B()) {
            composerScope.O()
        } else {
            val modifierBase = P0.o_2.b
            val insetsHolders = s0_2.v
            val insetsHolder: s0_2 = O_2.f(composerScope)
            val densityLocal: d1_2 = g0_2.f
            val composer = composerScope
            // bottomInset is the i0 result, on what composer.k returns for g0_2.f, applied to the
            // holder's e.e().d. It is added to the bar-height term below.
            val bottomInset = (composer.k(densityLocal) as J1.b_2).i0(insetsHolder.e.e().d)
            // Keeps the navigation host clear of the bottom insets
            val modifier: P0.r_2 = androidx.compose.foundation.layout.a_2.p(
                modifierBase, 0.0f, 0.0f, 0.0f, K_2.g(composerScope, insets.H()) + bottomInset, 7
            )
            // The nav host starts at StartRoute, the route of the first tab in MainNavHost.
            val startDestination = StartRoute
            composer.V(-590819442)
            var enterTransition = composer.K()
            val empty = D0.m_2.a
            // The enter and exit specs depend on no field, so they are built only when the stored
            // value is the empty sentinel. Later compositions reuse the stored objects.
            if (enterTransition === empty) {
                enterTransition = TransitionSpec(29)
                composer.f0(enterTransition)
            }
            val enterTransitionSpec = enterTransition as pd.c_2
            var exitTransition = k1_2.r(-590816594, composer, false)
            if (exitTransition === empty) {
                exitTransition = ExitTransitionSpec(0)
                composer.f0(exitTransition)
            }
            val exitTransitionSpec = exitTransition as pd.c_2
            composer.p(false)
            composer.V(-590808699)
            // Every value passed to AppNavHostContent is checked. A change in any of them, or no
            // stored value yet, rebuilds the graph builder; otherwise the stored one is reused.
            // insets is left out because AppNavHostContent never receives it.
            val baseChanged = composer.h(viewModel) or composer.f(onRefresh) or composer.f(onDelete) or composer.f(innerContent)
            val ticketContent = this.ticketContent
            val contentChanged = baseChanged or composer.f(ticketContent) or composer.f(onSelect)
            val loadingState = this.loadingState
            val anyChanged = contentChanged or composer.h(loadingState) or composer.f(onAddClick) or composer.f(onRemove) or
                composer.f(onChoose) or composer.f(onCreate) or composer.f(onFilter) or composer.f(onSort) or
                composer.f(onOpenDetails) or composer.f(onClose) or composer.f(onError) or composer.f(onConfirm) or
                composer.f(onCancel) or composer.f(onRetry) or composer.f(onLoad) or composer.f(onSubmit) or
                composer.f(onDismiss) or composer.f(onBack) or composer.f(onHobbyClick) or composer.f(onEdit)
            var graphBuilder = composer.K()
            if (anyChanged || graphBuilder === empty) {
                // Arguments bind by position, so onRefresh becomes AppNavHostContent's
                // chatListScreen, onDelete its profileScreen, innerContent its homeScreen and
                // ticketContent its innerContent.
                val navHostContent = AppNavHostContent(
                    viewModel, onRefresh, onDelete, innerContent, ticketContent, onSelect, loadingState, onAddClick,
                    onRemove, onChoose, onCreate, onFilter, onSort, onOpenDetails, onClose, onError, onConfirm, onCancel,
                    onRetry, onLoad, onSubmit, onDismiss, onBack, onHobbyClick, onEdit
                )
                composer.f0(navHostContent)
                graphBuilder = navHostContent
            }
            val navGraphBuilder = graphBuilder as pd.c_2
            composer.p(false)
            // The nav host receives the nav controller, StartRoute, the padded modifier, both
            // transition specs and the graph builder.
            U4.d0_2.c(loadingState, startDestination, modifier, null, null, enterTransitionSpec, exitTransitionSpec, null, null, navGraphBuilder, composer, 14155824)
        }
        return A_2.a
    }
}

/**
 * The main shell (route NormalScreen): a Scaffold whose bottom bar switches the five tabs of the
 * inner graph (ScaffoldContent). The root graph's callbacks come in the order ComposableRoute
 * passes them (compiled form: explicit composer); ScaffoldContent takes them in its own order.
 * A tab click marks the tab in [MainViewModel] and moves the inner graph there, popping to its
 * start with saved state (NavigationCallback's options branch); the extra tab opens the
 * top-level EventManagement screen through [navigate] instead.
 */
object MainNavHost {

    /**
     * The body lambda runs at once with the given composer and 1; changed is not used.
     */
    fun Content(
        viewModel: MainViewModel, modifier: P0.r_2?, navController: I_2, bottomBarVisibility: L0.c_2,
        openDialogScreen: pd.c_2, dialogConfirmButtonAction: pd.c_2, dialogDismissButtonAction: pd.c_2, showSnackBar: pd.c_2,
        openSettingsScreen: pd.a_2, openPersonalDetailsScreen: pd.a_2, openEditAboutMeScreen: pd.a_2,
        openEditCoverPhotosScreen: pd.a_2, openAllProfessionalExperiencesScreen: pd.a_2,
        openAllCertificatesScreen: pd.c_2, openPhotoViewerScreen: pd.c_2, openExperienceDetailsScreen: pd.c_2,
        openCertificateDetailsScreen: pd.c_2, openAddEditBrivoLorScreen: pd.c_2, openAddEditCertificationScreen: pd.c_2,
        navigate: pd.c_2, openLocationSelectionScreen: pd.a_2, openFollowingsScreen: pd.c_2, openFollowersScreen: pd.c_2,
        openOthersProfileScreen: pd.c_2, openChatDetailScreen: pd.c_2, openNotificationCenterScreen: pd.a_2,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        // state is collected from the view model, so a new selected index recomposes the bar.
        // barHeight stays 0 until the bar is first measured.
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            val state by viewModel.state.collectAsState()
            val barHeight = remember { mutableIntStateOf(0) }
            val tabs = listOf(StartRoute, TicketRoute, app.bottomnav.EventManagementTab, ChatListRoute, ProfileRoute)
            Scaffold(
                modifier = modifier ?: Modifier,
                bottomBar = {
                    NavigationBar(Modifier.onSizeChanged { barHeight.intValue = it.height }) {
                        // tabs and tabIcons share indices, so reordering one list means reordering
                        // the other. A click on the already selected tab does nothing. Labels drop
                        // a trailing Route, then Tab, from toString, so a string ending in
                        // TicketRoute shows as Ticket.
                        tabs.forEachIndexed { index, route ->
                            NavigationBarItem(
                                selected = index == state.currentSelectedBottomNavigationItemIndex,
                                onClick = {
                                    if (index != state.currentSelectedBottomNavigationItemIndex) {
                                        // This branch skips dispatchEvent, so the selected index
                                        // stays on the previous tab and the inner graph does not
                                        // move.
                                        if (route == app.bottomnav.EventManagementTab) {
                                            navigate(app.navigation5.EventManagement())
                                        } else {
                                            // The index is stored before navigating, and
                                            // NavigationCallback receives the same nav controller.
                                            viewModel.dispatchEvent(index)
                                            navController.navigate(route, app.navigation5.NavigationCallback(navController, 28))
                                        }
                                    }
                                },
                                icon = { Icon(tabIcons[index], contentDescription = null) },
                                label = { Text(route.toString().removeSuffix("Route").removeSuffix("Tab")) }
                            )
                        }
                    }
                }
            ) { innerPadding ->
                val content = ScaffoldContent(
                    navController, viewModel, navigate, openOthersProfileScreen, showSnackBar, bottomBarVisibility,
                    openDialogScreen, dialogConfirmButtonAction, dialogDismissButtonAction, openChatDetailScreen,
                    openSettingsScreen, openPersonalDetailsScreen, openEditAboutMeScreen, openEditCoverPhotosScreen,
                    openAllProfessionalExperiencesScreen, openAllCertificatesScreen, openPhotoViewerScreen,
                    openExperienceDetailsScreen, openCertificateDetailsScreen, openAddEditBrivoLorScreen,
                    openAddEditCertificationScreen, openLocationSelectionScreen, openFollowingsScreen, openFollowersScreen,
                    openNotificationCenterScreen, barHeight
                )
                // changed is 0 here, which ScaffoldContent's flag check always turns into a full
                // compose.
                content.invoke(innerPadding, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Icons in tab order: home, cart, add, email and person for start, ticket, event management,
     * chat list and profile.
     */
    private val tabIcons = listOf(Icons.Filled.Home, Icons.Filled.ShoppingCart, Icons.Filled.Add, Icons.Filled.Email, Icons.Filled.Person)
}
