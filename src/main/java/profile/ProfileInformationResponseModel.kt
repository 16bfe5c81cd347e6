/*
 * Gathers the sections of a profile (about, achievements, covers, events, experiences, hobbies and
 * skills) as Gson reads them from the "profile" object.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable. A key missing from the JSON, or sent as null, leaves its property
 * null, which callers must tell apart from an empty list.
 */
data class ProfileInformationResponseModel(
    @SerializedName("about") val profileAboutMeResponseModel: ProfileAboutMeResponseModel?,
    @SerializedName("achievements") val profileAchievementResponseModel: List<ProfileAchievementResponseModel>?,
    @SerializedName("covers") val profileCoversResponseModel: List<ProfileCoversResponseModel>?,
    @SerializedName("events") val profileEventInformationResponseModels: List<ProfileEventInformationResponseModel>?,
    @SerializedName("experiences") val profileExperienceResponseModel: List<ProfileExperienceResponseModel>?,
    @SerializedName("hobbies") val profileHobbyInformationResponseModel: List<ProfileHobbyInformationResponseModel>?,
    @SerializedName("skills") val profileSkillInformationResponseModels: List<ProfileSkillInformationResponseModel>?,
    @SerializedName("updated_at") val updatedAt: String
)
