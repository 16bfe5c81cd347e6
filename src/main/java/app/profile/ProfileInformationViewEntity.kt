package app.profile

/**
 * The three List<Any> fields compare by element equals; lists are non-null, but aboutMe may be
 * null.
 */
data class ProfileInformationViewEntity(
    val profileAboutMeViewEntity: ProfileAboutMeViewEntity?,
    val profileAchievementViewEntity: List<Any>, //TODO: поменять
    val profileCoversViewEntity: List<Any>, //TODO: поменять
    val profileEventInformationViewEntity: List<Any>, //TODO: поменять
    val profileExperienceViewEntity: List<ProfileExperiencePictureViewEntity>,
    val profileHobbyInformationViewEntity: List<ProfileHobbyInformationViewEntity>,
    val profileSkillInformationViewEntity: List<ProfileSkillInformationViewEntity>,
    val updatedAt: String
)
