package app.profile.model

/**
 * The personal details screen's data: photo, names, username and the chosen place.
 */
data class PersonalDetailsViewEntity(
    val profileUrl: String,
    val firstName: String,
    val lastName: String,
    val username: String,
    val locationName: String?,
    val locationViewEntity: LocationViewEntity,
)
