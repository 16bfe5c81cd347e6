/*
 * Maps one experience entry from a JSON response, with Gson binding each property to the
 * snake_case key named in its SerializedName annotation, including a nested list of
 * GalleryItemResponse. Dates such as created_at and start_date stay raw strings and are not parsed
 * here. Equality covers all eleven properties, with the gallery compared element by element
 * through GalleryItemResponse.equals. ExperienceResponse wraps this entry in the outer response.
 */
package app.profile.experience2

import com.google.gson.annotations.SerializedName

class ExperienceInformationResponse(
    @SerializedName("company") val company: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("gallery") val gallery: List<GalleryItemResponse>,
    @SerializedName("id") val id: Int,
    @SerializedName("link") val link: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("updated_at") val updatedAt: String,
) {
    override fun toString(): String {
        // Logged as BrivoLorInformationResponseModel, with the gallery labelled
        // brivoLorGalleryResponseModel.
        return "BrivoLorInformationResponseModel(" +
            "company=$company, " +
            "createdAt=$createdAt, " +
            "description=$description, " +
            "endDate=$endDate, " +
            "brivoLorGalleryResponseModel=$gallery, " +
            "id=$id, " +
            "link=$link, " +
            "startDate=$startDate, " +
            "title=$title, " +
            "type=$type, " +
            "updatedAt=$updatedAt" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check is enough because the class is final, so no subclass can reach equals with
        // different rules.
        if (other !is ExperienceInformationResponse) return false

        return this.company == other.company &&
            this.createdAt == other.createdAt &&
            this.description == other.description &&
            this.endDate == other.endDate &&
            this.gallery == other.gallery &&
            this.id == other.id &&
            this.link == other.link &&
            this.startDate == other.startDate &&
            this.title == other.title &&
            this.type == other.type &&
            this.updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        var result = this.company.hashCode()
        result = 31 * result + this.createdAt.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.endDate.hashCode()
        result = 31 * result + this.gallery.hashCode()
        // An Int is its own hash, so the id is added directly; with id 7, this step adds 7 to 31
        // times the previous total.
        result = 31 * result + this.id
        result = 31 * result + this.link.hashCode()
        result = 31 * result + this.startDate.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.type.hashCode()
        result = 31 * result + this.updatedAt.hashCode()
        return result
    }
}
