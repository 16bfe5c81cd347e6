/*
 * Immutable state for a profile screen: loading and refresh flags, the viewer's id, the profile
 * shown, the cover slide position and follow-button flags.
 */
package app.ui2

import app.profile.ProfileViewEntity

data class OthersProfileHomeState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,

    val myProfileId: String?,
    val profileUsername: String?,
    val profileDataModel: ProfileViewEntity?,
    val currentShowingCoverIndex: Int,
    val maximumCoverIndex: Int,

    val shouldShowProfileContent: Boolean,
    val doWeHaveCoverImages: Boolean,
    val followButtonIsEnabled: Boolean,
    val followButtonIsLoading: Boolean,
)
