/*
 * Describes the JSON body sent to create an event. Gson writes each property under the key in its
 * SerializedName annotation, so Kotlin names like mainSkillId reach the server as main_skill.
 * Times and coordinates are sent as strings.
 */
package app.events.request

import com.google.gson.annotations.SerializedName
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.network.requestModels.events.EventType

/**
 * Only maxCapacity is nullable, and with Gson's default settings a null value is left out of the
 * JSON. The main skill is an Int, while the sub skills are strings.
 */
data class AddEventRequestModel(
    @SerializedName("about")
    val about: String,
    @SerializedName("address_description")
    val addressDescription: String,
    @SerializedName("address_gallery")
    val addressGallery: List<String>,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("files")
    val files: List<String>,
    @SerializedName("is_donation")
    val isDonation: Boolean,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("main_skill")
    val mainSkillId: Int,
    @SerializedName("max_capacity")
    val maxCapacity: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("privacy")
    val privacy: EventPrivacyType,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("sub_skill")
    val subSkillIds: List<String>,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: EventType
)
