/*
 * Bridges a channel of navigation events to a NavHostController inside composition, and ties back
 * handling to keyboard visibility. NavigationHost collects the current back stack entry as state,
 * reports each change to a callback, and drains the channel in a coroutine, navigating once per
 * event. rememberBackCallback tracks whether the on-screen keyboard is visible and wraps that
 * state in a BackCallback. The navigate extension queues NavigateTo events without suspending.
 */
package app.navigation

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.MultiplexedAction
import app.ui.BackCallback
import kotlinx.coroutines.channels.Channel
import app.graphics.layer.g0_2

val NoOpBackStackEntryCallback: (NavBackStackEntry?) -> Unit = {}

// ── Composable entry point ────────────────────────────────────────

/**
 * Composable host for the navigation channel. Reports back stack changes and
 * forwards navigation events from [navigationChannel] to [screenStackManager].
 */
@Composable
fun NavigationHost(
    navigationChannel: Channel<NavigateTo>,
    screenStackManager: NavHostController,
    backCallback: BackCallback,
    onBackStackEntryUpdated: (NavBackStackEntry?) -> Unit,
) {
    val activity = LocalContext.current as? Activity
    // Starts as null until the flow emits, so the callback first receives null.
    val backStackEntry by screenStackManager.currentBackStackEntryFlow.collectAsState(null)

    // Report every change of the current back stack entry.
    LaunchedEffect(backStackEntry) {
        onBackStackEntryUpdated(backStackEntry)
    }

    // The loop restarts if any key changes, cancelling the previous collector.
    LaunchedEffect(activity, screenStackManager, navigationChannel) {
        for (event in navigationChannel) {
            // Events arriving while the activity finishes are consumed and dropped; a context that
            // is not an Activity never skips.
            if (activity?.isFinishing == true) continue
            screenStackManager.navigate(event.route) {
                // The current destination is read inside the builder, before navigate changes it.
                MultiplexedAction(2, event, screenStackManager.currentDestination?.route)(this)
            }
        }
    }
}

// ── Back-gesture lifecycle ───────────────────────────────────────

/**
 * Remembers a [BackCallback] whose enabled state follows the current [LocalView].
 */
@Composable
fun rememberBackCallback(): BackCallback {
    val inputController = g0_2.m.current
    val view = LocalView.current
    val isBackEnabled = remember { mutableStateOf(false) }

    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on every layout pass: true only while the keyboard inset is visible, and false
            // when root insets are unavailable.
            isBackEnabled.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener keeps a replaced or disposed view from updating stale state.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    return BackCallback({ inputController }, isBackEnabled)
}

// ── Convenience helpers ────────────────────────────────────────────

/**
 * Sends a [NavigateTo] event for [route] through this channel.
 */
fun ScreenRouteChannel.navigate(route: String, options: PopTarget? = null) {
    // trySend does not suspend; its result is ignored, so a full or closed channel drops the
    // event.
    channel.trySend(NavigateTo(route, options))
}
