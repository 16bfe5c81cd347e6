package app.dialog

import app.blocklist.BlockListViewEntity

/**
 * The blocked users screen: a first load shows isLoading, a pull-to-refresh isRefreshing.
 */
data class InviteState(
    val blockList: BlockListViewEntity?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
)
