/*
 * Carries one event's details as decoded from JSON, with each private property tied to a
 * snake_case key through SerializedName. Gson fills the properties by reflection, and the class
 * exposes no getters. Coordinates and times stay as strings. main_skill nests a
 * MainSkillInformationResponseModel, which in turn nests a pivot model, so equality and hashing
 * recurse down that chain.
 */
package event.response

import com.google.gson.annotations.SerializedName

/**
 * Five properties are nullable: addressDescription, addressGallery, isDonation, maxCapacity and
 * userStatus. equals compares them with null-safe !=, and hashCode maps each null to 0.
 */
class EventInformationResponseModel(
    @SerializedName("about")
    private var about: String,

    @SerializedName("address_description")
    private var addressDescription: String?,

    @SerializedName("address_gallery")
    private var addressGallery: List<Any>?,

    @SerializedName("created_at")
    private var createdAt: String,

    @SerializedName("currency")
    private var currency: String,

    @SerializedName("end_time")
    private var endTime: String,

    @SerializedName("id")
    private var id: Int,

    @SerializedName("is_donation")
    private var isDonation: Boolean?,

    @SerializedName("lat")
    private var lat: String,

    @SerializedName("link")
    private var link: String,

    @SerializedName("lng")
    private var lng: String,

    @SerializedName("main_skill")
    private var mainSkill: MainSkillInformationResponseModel,

    @SerializedName("max_capacity")
    private var maxCapacity: Int?,

    @SerializedName("price")
    private var price: Int,

    @SerializedName("privacy")
    private var privacy: String,

    @SerializedName("slug")
    private var slug: String,

    @SerializedName("start_time")
    private var startTime: String,

    @SerializedName("timezone")
    private var timezone: String,

    @SerializedName("title")
    private var title: String,

    @SerializedName("type")
    private var type: String,

    @SerializedName("user_id")
    private var userId: Int,

    @SerializedName("user_status")
    private var userStatus: String?

) {
    /**
     * The main_skill property is printed under the label mainSkillInformationResponseModel, so the
     * log text does not match the property name.
     */
    override fun toString(): String {
        return "EventInformationResponseModel(about=$about, addressDescription=$addressDescription, addressGallery=$addressGallery, createdAt=$createdAt, currency=$currency, endTime=$endTime, id=$id, isDonation=$isDonation, lat=$lat, link=$link, lng=$lng, mainSkillInformationResponseModel=$mainSkill, maxCapacity=$maxCapacity, price=$price, privacy=$privacy, slug=$slug, startTime=$startTime, timezone=$timezone, title=$title, type=$type, userId=$userId, userStatus=$userStatus)"
    }

    /**
     * Compares all 22 properties in declaration order and returns false at the first mismatch.
     * addressGallery is a List<Any>, so its comparison depends on List equality of whatever
     * element objects Gson built.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInformationResponseModel) return false

        if (about != other.about) return false
        if (addressDescription != other.addressDescription) return false
        if (addressGallery != other.addressGallery) return false
        if (createdAt != other.createdAt) return false
        if (currency != other.currency) return false
        if (endTime != other.endTime) return false
        if (id != other.id) return false
        if (isDonation != other.isDonation) return false
        if (lat != other.lat) return false
        if (link != other.link) return false
        if (lng != other.lng) return false
        // Delegates to MainSkillInformationResponseModel.equals, which also compares that skill's
        // pivot.
        if (mainSkill != other.mainSkill) return false
        if (maxCapacity != other.maxCapacity) return false
        if (price != other.price) return false
        if (privacy != other.privacy) return false
        if (slug != other.slug) return false
        if (startTime != other.startTime) return false
        if (timezone != other.timezone) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (userId != other.userId) return false
        if (userStatus != other.userStatus) return false

        return true
    }

    /**
     * Combines the properties in the same order as equals, using result = 31 * result + h. For two
     * properties with hashes a and b this gives 31*a + b, and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = about.hashCode()
        // A null property contributes 0. A null value and an object hashing to 0 therefore
        // collide, but equals still tells them apart.
        result = 31 * result + (addressDescription?.hashCode() ?: 0)
        result = 31 * result + (addressGallery?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + endTime.hashCode()
        // The Int properties id, price and userId are added directly as their own hash.
        result = 31 * result + id
        result = 31 * result + (isDonation?.hashCode() ?: 0)
        result = 31 * result + lat.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + mainSkill.hashCode()
        result = 31 * result + (maxCapacity?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + privacy.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + userId
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        return result
    }
}
