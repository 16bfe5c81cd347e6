/*
 * Holds the chat list screen's state; chats may be null, and the flags track refresh, loading and
 * search.
 */
package app.dialogs

import app.chat2.ChatListViewEntity

data class ChatsScreenState(
	val chats: ChatListViewEntity?,
	val isRefreshing: Boolean,
	val isInformationFetcherLoading: Boolean,
	val searchTextField: String,
	val showSearchLoadingState: Boolean
)
