/*
 * Sets up the emoji field and then hands each of the view model's events to a SearchResultEffect
 * built from these callbacks.
 */
package app.search.ui

import android.content.Context
import app.avatar.AvatarState
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest

class InitialLoadEffect(
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val onMessage: (Dialog) -> Unit,
    private val onEvent: (() -> Unit) -> Unit,
    private val onError: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onAlert: (AvatarState) -> Unit,
) {
    suspend fun invoke() {
        var value = viewModel.store.value
        val string = context.getString(2131951805)
        val body = context.getString(2131951805)

        // The state is emitted before collecting, so the field text and the typing lock are in
        // place before any event is handled; with writing not allowed, QueryTextHandler drops
        // non-empty emoji input.
        viewModel.emit(
            value.copy(
                emojiText = body,
                emojiEditTextText = string,
                writingInEmojiEditTextAllowed = false,
            )
        )
        // onRetry fills the onFallback slot, so it runs after a success; collectLatest cancels a
        // handler still running when a newer event arrives, and this call suspends for as long as
        // the collection runs.
        viewModel.events.collectLatest(
            action = SearchResultEffect(
                context,
                onRetry,
                onMessage,
                onEvent,
                onError,
                onAlert,
            )::invoke
        )
    }
}
