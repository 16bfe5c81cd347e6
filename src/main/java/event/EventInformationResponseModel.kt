/*
 * Gson target for one event in a search result. Each JSON key maps to a property through its
 * SerializedName. The nested main_skill, skills, files, user and address_gallery values are parsed
 * into the sibling models of this package. Times, coordinates and the timezone stay raw strings,
 * and nothing here converts them.
 */
package event

import com.google.gson.annotations.SerializedName

/**
 * Gson builds these objects without running this constructor, so a non-null property can still
 * hold null when the server omits its key. Only the ? types declare that a key may be absent.
 * is_donation is an Int, not a Boolean, and pending_users_count is a nullable string while
 * users_count is an Int.
 */
data class EventInformationResponseModel constructor (
    @SerializedName("about")
    val about: String,
    @SerializedName("address_description")
    val addressDescription: String?,
    @SerializedName("address_gallery")
    val addressGallery: List<AddressGalleryResponseModel>?,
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
    @SerializedName("link")
    val link: String?,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("main_skill")
    val mainSkillInformationResponseModel: MainSkillInformationResponseModel,
    @SerializedName("max_capacity")
    val maxCapacity: Int,
    @SerializedName("pending_users_count")
    val pendingUsersCount: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("privacy")
    val privacy: String,
    @SerializedName("skills")
    val skillInformationResponseModels: List<SkillInformationResponseModel>,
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
    val userStatus: String?,
    @SerializedName("users_count")
    val usersCount: Int,
)
