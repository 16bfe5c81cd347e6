package app.feature.details

import app.feature.labels.UserInformationViewEntity

/** The attendees whose ticket was checked in. */
data class CheckedMembersViewEntity(
    val users: List<UserInformationViewEntity>
)
