package app.feature.labels

/** The accepted attendees of an event. */
data class MembersViewEntity(
    val users: List<UserInformationViewEntity>
)
