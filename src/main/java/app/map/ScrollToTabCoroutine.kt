/*
 * Animates a pager to the page whose index matches the current search tab type, over 700 ms at
 * constant speed.
 */
package app.map

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import discovery.DiscoveryScreenState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the tab pager to the currently selected search tab.
 */
class ScrollToTabCoroutine(
    private val tabState: PagerState,
    private val stateFlow: MutableState<DiscoveryScreenState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index is read once at start, so a tab change during the animation does not redirect
        // it.
        val index = stateFlow.value.searchTabType.index
        val animationSpec = tween<Float>(700, easing = LinearEasing)
        tabState.animateScrollToPage(index, animationSpec = animationSpec)
    }
}
