// Stands in for the R8-renamed surface of Compose foundation's lazy lists (package j0 =
// androidx.compose.foundation.lazy): scopes, list state and the items() entry point.
package j0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** LazyItemScope. */
typealias c_2 = LazyItemScope

/** LazyListScope. */
typealias h_2 = LazyListScope

/** LazyListScope.items(count, key, contentType, itemContent). */
fun LazyListScope.o(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) {
    @Suppress("UNCHECKED_CAST")
    items(
        count,
        key as ((Int) -> Any)?,
        contentType as (Int) -> Any?,
        itemContent as @Composable LazyItemScope.(Int) -> Unit
    )
}

/** LazyListState. */
typealias z_2 = LazyListState

/** scrollToItem(index), reached through the class. */
suspend fun LazyListState.Companion.j(state: LazyListState, index: Int) = state.scrollToItem(index)

/** LazyListItemInfo. */
typealias r_2 = LazyListItemInfo

/** LazyListState.layoutInfo. */
fun LazyListState.h(): androidx.compose.foundation.lazy.LazyListLayoutInfo = layoutInfo

/** LazyListLayoutInfo.visibleItemsInfo. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.j: List<LazyListItemInfo> get() = visibleItemsInfo

/** animateScrollToItem(index), reached through the class. */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.animateScrollToItem(index)
