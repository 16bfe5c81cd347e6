package app.ui3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The scroll position of a [PagedList] showing [itemCount] items. */
class PagedListState(val scrollState: ScrollState, val itemCount: Int)

/** A [PagedListState] for [items]; the scroll position survives a new list. */
@Composable
fun rememberPagedListState(items: List<*>): PagedListState {
    val scrollState = rememberScrollState()
    return remember(scrollState, items) { PagedListState(scrollState, items.size) }
}

/**
 * A vertically scrolling list of [content]. Scrolling a scrollable list to its end calls
 * [onLoadMore] once per arrival; while [isLoadingMore] a progress footer shows below the items.
 */
@Composable
fun PagedList(
    state: PagedListState,
    onLoadMore: () -> Unit,
    isLoadingMore: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = state.scrollState
    val atEnd by remember(scrollState) {
        derivedStateOf { scrollState.maxValue > 0 && scrollState.value >= scrollState.maxValue }
    }
    LaunchedEffect(atEnd, state.itemCount) {
        if (atEnd && !isLoadingMore) onLoadMore()
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        content()
        if (isLoadingMore) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = UiHelpers.colors().accent)
            }
        }
    }
}
