// Stands in for the renamed surface of accompanist-swiperefresh (SwipeRefreshState,
// SwipeRefreshIndicator and its nested-scroll connection). The library keeps the members this
// surface needs (dispatchScrollDelta, animateOffsetTo, the nested-scroll connection) internal or
// private, so they are written out here with the library's behaviour.
package refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** State of a pull-to-refresh container: refreshing, swiping, and how far the indicator is pulled. */
class RefreshState(isRefreshing: Boolean) {
    private val offsetAnimatable = Animatable(0f)
    private val mutatorMutex = MutatorMutex()

    var isRefreshing: Boolean by mutableStateOf(isRefreshing)

    var isSwiping: Boolean by mutableStateOf(false)
        internal set

    val indicatorOffset: Float get() = offsetAnimatable.value

    /** Brings the indicator back to rest once no swipe is in progress. */
    suspend fun settleIndicator() {
        // Unlike accompanist's SwipeRefresh, which rests the indicator at the trigger distance
        // while refreshing, this always animates it back to 0.
        if (!isSwiping) animateOffsetTo(0f)
    }

    internal suspend fun animateOffsetTo(offset: Float) {
        mutatorMutex.mutate { offsetAnimatable.animateTo(offset) }
    }

    internal suspend fun dispatchScrollDelta(delta: Float) {
        mutatorMutex.mutate(MutatePriority.UserInput) {
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
        }
    }
}

private const val DragMultiplier = 0.5f

/** Turns downward over-scroll of the content into an indicator pull; a fling past [refreshTrigger] refreshes. */
class RefreshNestedScrollConnection(
    private val state: RefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    var enabled: Boolean = false
    var refreshTrigger: Float = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
        !enabled || state.isRefreshing -> Offset.Zero
        source == NestedScrollSource.UserInput && available.y < 0 -> onScroll(available)
        else -> Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = when {
        !enabled || state.isRefreshing -> Offset.Zero
        source == NestedScrollSource.UserInput && available.y > 0 -> onScroll(available)
        else -> Offset.Zero
    }

    private fun onScroll(available: Offset): Offset {
        if (available.y > 0) {
            state.isSwiping = true
        } else if (state.indicatorOffset.roundToInt() == 0) {
            state.isSwiping = false
        }
        val newOffset = (available.y * DragMultiplier + state.indicatorOffset).coerceAtLeast(0f)
        val dragConsumed = newOffset - state.indicatorOffset
        return if (dragConsumed.absoluteValue >= 0.5f) {
            coroutineScope.launch { state.dispatchScrollDelta(dragConsumed) }
            Offset(x = 0f, y = dragConsumed / DragMultiplier)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isRefreshing && state.indicatorOffset >= refreshTrigger) {
            onRefresh()
        }
        state.isSwiping = false
        return Velocity.Zero
    }
}

/** Spinner that follows the pull and spins while refreshing. */
@Composable
fun RefreshIndicator(state: RefreshState, refreshTriggerDistance: Dp, modifier: Modifier = Modifier) {
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    if (!state.isRefreshing && state.indicatorOffset <= 0f) return
    val offset = if (state.isRefreshing) triggerPx / 2 else state.indicatorOffset / 2
    // Unlike accompanist's SwipeRefreshIndicator, which draws an arrow spinner on a raised
    // surface, this draws a plain Material 3 CircularProgressIndicator. It is moved down by half
    // the pull, or by half the trigger distance while refreshing.
    Box(modifier.size(40.dp).graphicsLayer { translationY = offset }, contentAlignment = Alignment.Center) {
        if (state.isRefreshing) {
            CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.5.dp)
        } else {
            val progress = (state.indicatorOffset / triggerPx).coerceIn(0f, 1f)
            CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(24.dp), strokeWidth = 2.5.dp)
        }
    }
}
