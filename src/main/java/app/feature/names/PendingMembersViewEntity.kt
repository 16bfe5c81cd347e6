package app.feature.names

/** The users whose request to attend an event waits for the owner. */
data class PendingMembersViewEntity(
    val users: List<RequestedUserInformationViewEntity>
)
