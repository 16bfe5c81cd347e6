/*
 * Maps one event object from JSON via Gson. Times and coordinates stay as strings, while files,
 * main_skill and user are parsed into nested models.
 */
package event.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson sets fields reflectively, so a missing or null
 * JSON key can still leave null in any of them.
 */
data class EventInformationResponseModel(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("files")
    var files: List<FileInformationResponseModel>,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_follow")
    var isFollow: Boolean,
    @SerializedName("lat")
    var lat: String,
    @SerializedName("lng")
    var lng: String,
    @SerializedName("main_skill")
    var mainSkillInformationResponseModel: MainSkillInformationResponseModel,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("user")
    var userInformationResponseModel: UserInformationResponseModel
)
