package app.ui.state3

import app.profile.ProfileViewEntity

/**
 * My profile home: a full load shows isLoading, a refresh over a shown profile isRefreshing; the
 * cover slider runs from currentShowingCoverIndex up to maximumCoverIndex.
 */
data class ProfileHomeState(
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val myProfileDataModel: ProfileViewEntity?,
    @JvmField val currentShowingCoverIndex: Int,
    @JvmField val maximumCoverIndex: Int,
    @JvmField val doWeHaveCoverImages: Boolean
)
