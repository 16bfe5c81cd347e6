package app.profile

/**
 * The List<Any> fields compare by element equals; lists are non-null, but aboutMe may be
 * null.
 */
data class ProfileInformationViewEntity(
    val aboutMe: ProfileAboutMeViewEntity?,
    val achievements: List<Any>, //TODO: поменять
    val covers: List<ProfileCoversViewEntity>,
    val events: List<ProfileEventInformationViewEntity>, //TODO: поменять
    val profileExperienceViewEntity: List<Any>,
    val hobbies: List<ProfileHobbyInformationViewEntity>,
    val profileSkillInformationViewEntity: List<ProfileSkillInformationViewEntity>,
    val updatedAt: String
)
