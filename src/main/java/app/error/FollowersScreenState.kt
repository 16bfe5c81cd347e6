/*
 * Immutable UI state for a followers screen: user name, search text, loaded data or null, and
 * refresh and loading flags.
 */
package app.error

import androidx.compose.runtime.Stable
import app.feature.playback.FollowersViewEntity

@Stable
data class FollowersScreenState(
    val username: String,
    val searchEditText: String,
    val isRefreshingModeEnable: Boolean,
    val followersViewEntity: FollowersViewEntity?,
    val isRefreshing: Boolean,
    val isInformationFetcherLoading: Boolean,
)
