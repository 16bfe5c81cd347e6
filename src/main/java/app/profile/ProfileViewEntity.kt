package app.profile

/**
 * The two blocking flags are independent booleans, so both may be true.
 */
data class ProfileViewEntity(
    val isBlocked: Boolean,
    val isBlockedByUser: Boolean,
    val isFollow: Boolean,
    val hobbiesSectionIsEnabled: Boolean,
    val profileInformation: ProfileInformationViewEntity,
    val profilePersonalInformation: ProfilePersonalInformationViewEntity
)
