package app.notifications

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.notifications.model.NotificationsState

// Requests the next page once the list has been scrolled to its last item.
suspend fun ScreenEffectsCollector(screenState: LazyListState, dataHolder: State<NotificationsState>, onEvent: NotificationsViewModel) {
    // snapshotFlow emits only when the result changes, so reaching the end triggers one load until
    // the value flips.
    snapshotFlow {
        val lastVisibleIndex = screenState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        // An empty list gives -1 >= -1, so it also counts as being at the end.
        lastVisibleIndex >= screenState.layoutInfo.totalItemsCount - 1 && !dataHolder.value.isLoading
    }
        .collect { isAtEnd -> if (isAtEnd) onEvent.LoadMoreNotificationsContinuation() }
}
