/*
 * Maps an event object from JSON with Gson, nesting its files, main skill and owning user as their
 * own models. Times, coordinates and price arrive as strings, and only price and userStatus are
 * nullable.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * isDonation is declared as an Int and isFollow as a Boolean, so each JSON value must have that
 * type for Gson to decode it.
 */
data class EventInformationResponseModel(
    @SerializedName("about")
    val about: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("files")
    val fileInformationResponseModels: List<FileInformationResponseModel>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_donation")
    val isDonation: Int,
    @SerializedName("is_follow")
    val isFollow: Boolean,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("main_skill")
    val mainSkillResponseModel: MainSkillResponseModel,
    @SerializedName("max_capacity")
    val maxCapacity: Int,
    @SerializedName("price")
    val price: String?,
    @SerializedName("privacy")
    val privacy: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("user")
    val userInformationResponseModel: UserInformationResponseModel,
    @SerializedName("user_status")
    val userStatus: String?
)
