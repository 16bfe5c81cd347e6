/*
 * Holds one event as Gson parses it from JSON, matching each property to the key in its
 * SerializedName annotation. Nested objects are filled into the other response models: main_skill
 * and skills become SkillInformationResponseModel, files becomes FileInformationResponseModel,
 * user becomes UserInformationResponseModel, and type maps to EventType.
 */
package responseModels

import com.google.gson.annotations.SerializedName

import org.lannera.viwin.data.network.requestModels.events.EventType

/**
 * Numeric-looking values such as price, max_capacity, pending_users_count, lat and lng are
 * declared as strings, so callers must parse them before doing arithmetic. is_donation is an Int
 * flag while is_follow is a Boolean. Times stay unparsed strings alongside a separate timezone.
 * Gson does not enforce Kotlin's non-null declarations, so a missing key can still leave a null.
 */
data class EventInformationResponseModel(
    @SerializedName("about") val about: String,
    @SerializedName("address_description") val addressDescription: String?,
    @SerializedName("address_gallery") val addressGallery: List<AddressGalleryItem>?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("currency") val currency: String?,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("files") val fileInformationResponseModels: List<FileInformationResponseModel>?,
    @SerializedName("id") val id: Int,
    @SerializedName("is_donation") val isDonation: Int,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("lat") val lat: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("lng") val lng: String?,
    @SerializedName("main_skill") val skillInformationResponseModel: SkillInformationResponseModel,
    @SerializedName("max_capacity") val maxCapacity: String?,
    @SerializedName("pending_users_count") val pendingUsersCount: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("privacy") val privacy: String,
    @SerializedName("skills") val skillInformationResponseModels: List<SkillInformationResponseModel>,
    @SerializedName("slug") val slug: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: EventType,
    @SerializedName("user") val userInformationResponseModel: UserInformationResponseModel
)
