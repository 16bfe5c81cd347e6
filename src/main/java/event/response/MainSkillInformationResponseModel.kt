/*
 * Describes the skill attached to an event as decoded from JSON, including a nested pivot object,
 * with value-based equality. EventInformationResponseModel relies on these equals and hashCode
 * methods when it compares its main_skill property.
 */
package event.response

import com.google.gson.annotations.SerializedName

class MainSkillInformationResponseModel(
    @SerializedName("active")
    private var active: Int,

    @SerializedName("created_at")
    private var createdAt: String,

    @SerializedName("id")
    private var id: Int,

    @SerializedName("name")
    private var name: String,

    @SerializedName("pivot")
    private var pivot: PivotInformationResponseModel,

    @SerializedName("sticker")
    private var sticker: String,

    @SerializedName("updated_at")
    private var updatedAt: String

) {
    /**
     * The pivot is printed under the label pivotInformationResponseModel rather than pivot.
     */
    override fun toString(): String {
        return "MainSkillInformationResponseModel(active=$active, createdAt=$createdAt, id=$id, name=$name, pivotInformationResponseModel=$pivot, sticker=$sticker, updatedAt=$updatedAt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainSkillInformationResponseModel) return false

        if (active != other.active) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // Pivot equality depends on PivotInformationResponseModel's own equals.
        if (pivot != other.pivot) return false
        if (sticker != other.sticker) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the Int active value itself. For example, active 1 with a createdAt
        // hash of c gives 31*1 + c after the next step.
        var result = active
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + pivot.hashCode()
        result = 31 * result + sticker.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }
}
