/*
 * Display data for one user: names, username, optional photo URL, and follow, online and UI-state
 * flags.
 */
package app.feature.info

data class FollowingsInformationViewEntity(
	val id: Int,
	val firstName: String,
	val isFollow: Boolean,
	val isOnline: Boolean,
	val lastName: String,
	val photoUrl: String?,
	val username: String,
	val isEnabled: Boolean,
	val isLoading: Boolean,
	val isShowingToTheUser: Boolean
)
