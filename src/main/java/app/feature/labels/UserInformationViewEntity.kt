/*
 * Holds one user's display names, optional photo URL and username, plus visibility, loading and
 * selection flags; selection defaults to false.
 */
package app.feature.labels

data class UserInformationViewEntity(
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val username: String,
    val shouldShow: Boolean,
    val isLoading: Boolean,
    val isSelected: Boolean = false
)
