/*
 * Immutable screen state holding the username, search text, refresh flags and optional followings
 * data.
 */
package app.error2

import app.feature.info.FollowingsViewEntity

data class FollowingsScreenState(
    val username: String,
    val searchEditText: String,
    val isRefreshingModeEnable: Boolean,
    val followingsViewEntity: FollowingsViewEntity?,
    val isRefreshing: Boolean,
    val isInformationFetcherLoading: Boolean
)
