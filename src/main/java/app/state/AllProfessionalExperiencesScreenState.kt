package app.state

import app.experiencelist.BrivoLorList

/**
 * incomingUsername is null for the user's own list. The first load and a refresh have separate
 * flags.
 */
data class AllProfessionalExperiencesScreenState(
    val incomingUsername: String?,
    val data: BrivoLorList?,
    val isInformationFetcherLoading: Boolean,
    val isRefreshing: Boolean
)
