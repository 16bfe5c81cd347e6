/*
 * Gson models of an event shown on a profile and of its attached files. The event nests its files,
 * its main skill and its owner's personal information, each built by Gson from the matching JSON
 * object. Coordinates arrive as strings, so a caller has to parse lat and lng before using them as
 * numbers.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * One event on the profile, with its owner; times are the server's ISO strings.
 */
data class ProfileEventInformationResponseModel(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("files") val profileEventFileResponseModels: List<ProfileEventFileResponseModel>,
    @SerializedName("id") val id: Int,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("main_skill") val profileEventMainSkillResponseModel: ProfileEventMainSkillResponseModel,
    @SerializedName("slug") val slug: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("user") val profilePersonalInformationResponseModel: ProfilePersonalInformationResponseModel
)

/**
 * One file attached to the event: its id, name and url.
 */
data class ProfileEventFileResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
)
