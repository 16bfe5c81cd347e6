/*
 * Gson fills these private fields by reflection from a JSON object. There are no accessors, so the
 * class offers only value equality, a matching hash and a debug string built from every field.
 */
package app.profile5

import com.google.gson.annotations.SerializedName

class AddedBrivoLorResponseModel
{
    @SerializedName("company")
    private var company: String? = null

    @SerializedName("created_at")
    private var createdAt: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("end_date")
    private var endDate: String? = null

    // The elements are typed Any?, so Gson picks their runtime types from the JSON, and equality
    // compares the lists element by element.
    @SerializedName("gallery")
    private var gallery: List<Any?>? = null

    // Stays 0 when the JSON omits id, because the no-argument constructor runs this initializer
    // before Gson sets any fields.
    @SerializedName("id")
    private var id = 0

    @SerializedName("link")
    private var link: String? = null

    @SerializedName("start_date")
    private var startDate: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddedBrivoLorResponseModel) return false

        if (company != other.company) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (endDate != other.endDate) return false
        if (gallery != other.gallery) return false
        if (id != other.id) return false
        if (link != other.link) return false
        if (startDate != other.startDate) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode() on a null company returns 0 through Kotlin's nullable extension,
        // which matches the ?: 0 fallback used for the other fields.
        var result = company.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (gallery?.hashCode() ?: 0)
        // id is a non-null Int, so it is added directly with no null fallback.
        result = 31 * result + id
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The gallery value is printed under the label addedBrivoLorImageResponseModels.
        return "AddedBrivoLorResponseModel(company=$company, createdAt=$createdAt, description=$description, endDate=$endDate, addedBrivoLorImageResponseModels=$gallery, id=$id, link=$link, startDate=$startDate, title=$title, type=$type, updatedAt=$updatedAt)"
    }
}
