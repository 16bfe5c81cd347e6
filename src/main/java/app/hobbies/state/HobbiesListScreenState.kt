/*
 * Hobbies list screen state: information that may be null, plus two loading flags.
 */
package app.hobbies.state

import app.hobby.HobbiesInformationViewEntity

data class HobbiesListScreenState(
    val hobbiesInformationViewEntity: HobbiesInformationViewEntity?,
    val isRefreshing: Boolean,
    val isInformationFetcherLoading: Boolean
)
