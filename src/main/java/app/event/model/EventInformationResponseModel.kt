/*
 * Gson-mapped description of one event: text, times, location, price, skills, files, tickets and
 * the owning and joined users. Nested objects reuse the other model classes here, and equals
 * compares all 29 fields. Non-null fields start from empty strings, zeros, empty lists or fresh
 * default instances, while the nullable ones start as null. Absent JSON keys keep these initial
 * values, so a missing field reads as a default rather than failing. Nothing in the class changes
 * its fields after Gson fills them.
 */
package app.event.model

import com.google.gson.annotations.SerializedName
import org.lannera.viwin.data.network.responseModels.events.details.EventTicketInformationResponseModel

class EventInformationResponseModel {

    @SerializedName("about")
    val about: String = ""

    @SerializedName("address_description")
    val addressDescription: String? = null

    @SerializedName("address_gallery")
    val addressGallery: List<AddressGalleryResponseModel>? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("currency")
    val currency: String? = null

    @SerializedName("end_time")
    val endTime: String = ""

    @SerializedName("files")
    val files = listOf<FileInformationResponseModel>()

    @SerializedName("id")
    val eventId: Int = 0

    @SerializedName("is_donation")
    val isDonation: Int = 0

    @SerializedName("is_follow")
    val isFollow: Boolean = false

    @SerializedName("lat")
    val lat: String = ""

    @SerializedName("link")
    val link: String? = null

    @SerializedName("lng")
    val lng: String = ""

    @SerializedName("main_skill")
    val mainSkill: SkillResponseModel = SkillResponseModel()

    @SerializedName("max_capacity")
    val maxCapacity: Int? = null

    @SerializedName("pending_users_count")
    val pendingUsersCount: String? = null

    @SerializedName("price")
    val price: Int = 0

    @SerializedName("privacy")
    val privacy: String = ""

    @SerializedName("skills")
    val skills = listOf<SkillResponseModel>()

    @SerializedName("slug")
    val slug: String = ""

    @SerializedName("start_time")
    val startTime: String = ""

    @SerializedName("tickets")
    val tickets: List<EventTicketInformationResponseModel>? = null

    @SerializedName("timezone")
    val timezone: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("type")
    val type: String = ""

    @SerializedName("user")
    val user: EventUserInformationResponseModel = EventUserInformationResponseModel()

    @SerializedName("user_status")
    val userStatus: String? = null

    @SerializedName("users")
    val users = listOf<EventUserInformationResponseModel>()

    @SerializedName("users_count")
    val usersCount: String? = null

    override fun equals(other: Any?): Boolean {
        // Order matters only for speed: the identity check short-circuits, and the first differing
        // field returns false.
        if (this === other) return true
        if (other !is EventInformationResponseModel) return false
        if (about != other.about) return false
        if (addressDescription != other.addressDescription) return false
        if (addressGallery != other.addressGallery) return false
        if (createdAt != other.createdAt) return false
        if (currency != other.currency) return false
        if (endTime != other.endTime) return false
        if (files != other.files) return false
        if (eventId != other.eventId) return false
        if (isDonation != other.isDonation) return false
        if (isFollow != other.isFollow) return false
        if (lat != other.lat) return false
        if (link != other.link) return false
        if (lng != other.lng) return false
        if (mainSkill != other.mainSkill) return false
        if (maxCapacity != other.maxCapacity) return false
        if (pendingUsersCount != other.pendingUsersCount) return false
        if (price != other.price) return false
        if (privacy != other.privacy) return false
        if (skills != other.skills) return false
        if (slug != other.slug) return false
        if (startTime != other.startTime) return false
        if (tickets != other.tickets) return false
        if (timezone != other.timezone) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (user != other.user) return false
        if (userStatus != other.userStatus) return false
        if (users != other.users) return false
        if (usersCount != other.usersCount) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds every field in declaration order with multiplier 31, adding 0 for a null field and
        // adding Int fields directly. Overflow wraps silently in Int arithmetic. For example,
        // about "a" (97) followed by a null addressDescription gives 31*97 + 0 = 3007 after two
        // steps.
        var result = about.hashCode()
        result = 31 * result + (addressDescription?.hashCode() ?: 0)
        result = 31 * result + (addressGallery?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + endTime.hashCode()
        result = 31 * result + files.hashCode()
        result = 31 * result + eventId
        result = 31 * result + isDonation
        result = 31 * result + isFollow.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + lng.hashCode()
        result = 31 * result + mainSkill.hashCode()
        result = 31 * result + (maxCapacity?.hashCode() ?: 0)
        result = 31 * result + (pendingUsersCount?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + privacy.hashCode()
        result = 31 * result + skills.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (tickets?.hashCode() ?: 0)
        result = 31 * result + timezone.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        result = 31 * result + users.hashCode()
        result = 31 * result + (usersCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventInformationResponseModel(about=$about, addressDescription=$addressDescription, addressGallery=$addressGallery, createdAt=$createdAt, currency=$currency, endTime=$endTime, files=$files, id=$eventId, isDonation=$isDonation, isFollow=$isFollow, lat=$lat, link=$link, lng=$lng, skillResponseModel=$mainSkill, maxCapacity=$maxCapacity, pendingUsersCount=$pendingUsersCount, price=$price, privacy=$privacy, skills=$skills, slug=$slug, startTime=$startTime, timezone=$timezone, title=$title, type=$type, eventUserInformationResponseModel=$user, userStatus=$userStatus, users=$users, usersCount=$usersCount)"
    }

}
