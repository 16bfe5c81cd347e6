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
    val profilePersonalInformation: ProfilePersonalInformationViewEntity,
    /** A notice the profile home shows above the profile until it is dismissed. */
    val pendingNotice: String? = null
) {
    /** copy as the Java callers call it, with the six profile fields; the notice stays. */
    fun copy(
        isBlocked: Boolean,
        isBlockedByUser: Boolean,
        isFollow: Boolean,
        hobbiesSectionIsEnabled: Boolean,
        profileInformation: ProfileInformationViewEntity,
        profilePersonalInformation: ProfilePersonalInformationViewEntity
    ): ProfileViewEntity = ProfileViewEntity(
        isBlocked, isBlockedByUser, isFollow, hobbiesSectionIsEnabled, profileInformation,
        profilePersonalInformation, pendingNotice
    )
}
