/*
 * Supplies the composable content of the followers list, the followings list and the chat room
 * through one function object, chosen by kind, that reads each destination's route from its
 * back-stack entry. Dialogs and profiles open as routes on the shared nav controller, and back
 * pops the current screen. The confirm, dismiss and banner callbacks do not act themselves: they
 * only store their values in the MutableStates handed in at construction.
 */
package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.avatar.AvatarState
import app.chat.ChatRoomScreen
import app.feature.info.FollowingsInformationViewEntity
import app.login.actions.ProfileViewModel
import app.share.controller.ShareController
import app.ui3.UserProfileScreen
import app.ui3.UsernameScreenHelper
import org.koin.compose.viewmodel.koinViewModel
import profile2.SearchViewModel

/**
 * Content of the people destinations, selected by [kind]: 0 is the followers list, 1 the
 * followings list, 2 the chat room. Each screen opens dialogs through the Dialog route (its actions left in
 * [confirmState] and [dismissState]), shows banners through [bannerState] and opens a person's
 * profile.
 */
class ScreenComposables(
    val content: Any?,
    val navController: NavHostController,
    val confirmState: MutableState<Any?>,
    val dismissState: MutableState<Any?>,
    val bannerState: MutableState<Any?>,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Only kinds 0, 1 and 2 compose a screen; any other kind composes nothing. Each branch decodes
     * the entry's arguments into a fixed route type, so an instance must be registered only for
     * the destination whose type matches its kind.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                0 -> Followers(entry.toRoute<app.navigation5.Followers>())
                1 -> Followings(entry.toRoute<app.navigation5.Followings>())
                2 -> ChatRoom(entry.toRoute<ChatDetailScreen>())
                else -> Unit
            }
        }
        // The lambda is called through its compiled (Composer, Int) form with changed flags 1, as
        // compose() does, so its body runs inside the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Followers(route: app.navigation5.Followers) {
        // The followers screen gets a Koin ShareController and the route's username. Dialog and
        // back callbacks use the nav controller, the action and banner callbacks only write the
        // shared states, and picking a person opens their profile.
        UserProfileScreen(
            koinViewModel<ShareController>(),
            route.username,
            composableSlot(content),
            { dialog: Any -> navController.navigate(dialog) },
            { navController.popBackStack() },
            { action: Any? -> confirmState.value = action },
            { action: Any? -> dismissState.value = action },
            { message: Any? -> bannerState.value = message },
            { user: Any? -> openProfile(user) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Followings(route: app.navigation5.Followings) {
        // The followings list is wired in the same way as the followers list, but with a
        // SearchViewModel and a banner callback that must return a Boolean.
        UsernameScreenHelper.showUsernameScreen(
            koinViewModel<SearchViewModel>(),
            route.username,
            composableSlot(content),
            { dialog: Any -> navController.navigate(dialog) },
            { navController.popBackStack() },
            { action: Any? -> confirmState.value = action },
            { action: Any? -> dismissState.value = action },
            { message: Any? ->
                bannerState.value = message
                // The screen expects a result from its banner callback; true is returned after
                // every banner is stored.
                true
            },
            { user: Any? -> openProfile(user) },
        )
    }

    @Composable
    private fun ChatRoom(route: ChatDetailScreen) {
        // The chat room uses the route's roomId. It has no profile callback, and its callbacks are
        // typed as Dialog, () -> Unit and AvatarState rather than Any?.
        ChatRoomScreen(
            koinViewModel<ProfileViewModel>(),
            route.roomId,
            composableSlot(content),
            { dialog: Dialog -> navController.navigate(dialog) },
            { navController.popBackStack() },
            { action: () -> Unit -> confirmState.value = action },
            { action: () -> Unit -> dismissState.value = action },
            { message: AvatarState -> bannerState.value = message },
        )
    }

    /** Opens the profile of [user]: a username or a listed person. */
    private fun openProfile(user: Any?) {
        // Callers must pass either a username String or a FollowingsInformationViewEntity; any
        // other value, null included, makes the cast throw.
        val username = when (user) {
            is FollowingsInformationViewEntity -> user.username
            else -> user as String
        }
        // For example, picking a listed person whose username is x pushes
        // OthersProfileHomeScreen(username = x) on top of the current screen.
        navController.navigate(OthersProfileHomeScreen(username = username))
    }
}
