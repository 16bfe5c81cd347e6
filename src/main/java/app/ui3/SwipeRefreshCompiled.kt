package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import refresh.RefreshState

/** [rememberRefreshState] in the compiled form the event list calls. */
@Suppress("UNCHECKED_CAST")
fun AuthScreenKt.rememberSwipeRefreshState(isRefreshing: Boolean, composer: Composer): RefreshState {
    val body: @Composable () -> RefreshState = { rememberRefreshState(isRefreshing) }
    return (body as (Composer, Int) -> RefreshState).invoke(composer, 1)
}

/**
 * [RefreshableContent] in the compiled form the event list calls: a set bit of [mask] (2 modifier,
 * 4 trigger distance, 5 indicator alignment, 6 indicator padding, 8 clipping) keeps that default;
 * the indicator is always the default one.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AuthScreenKt.swipeRefresh(
    state: RefreshState, onRefresh: Function0<*>, modifier: Modifier?, enabled: Boolean, refreshTriggerDistance: Float,
    indicatorAlignment: Alignment?, indicatorPadding: PaddingValues?, indicator: Any?, clipIndicatorToPadding: Boolean,
    content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
) {
    fun isDefault(bit: Int) = mask and (1 shl bit) != 0
    val body: @Composable () -> Unit = {
        RefreshableContent(
            state = state,
            onRefresh = { onRefresh.invoke() },
            modifier = if (isDefault(2) || modifier == null) Modifier else modifier,
            enabled = enabled,
            refreshTriggerDistance = if (isDefault(4)) 80.dp else refreshTriggerDistance.dp,
            indicatorAlignment = if (isDefault(5) || indicatorAlignment == null) Alignment.TopCenter else indicatorAlignment,
            indicatorPadding = if (isDefault(6) || indicatorPadding == null) PaddingValues(0.dp) else indicatorPadding,
            clipIndicatorToPadding = isDefault(8) || clipIndicatorToPadding,
            content = { content.invoke(androidx.compose.runtime.currentComposer, 0) },
        )
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}
