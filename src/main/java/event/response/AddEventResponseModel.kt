/*
 * Holds the reply to adding an event. Gson maps it from the JSON keys event, message and status
 * through SerializedName. Equality covers all three values, and the nested event is compared and
 * hashed with EventInformationResponseModel's own equals and hashCode.
 */
package event.response

import com.google.gson.annotations.SerializedName

class AddEventResponseModel(
    @SerializedName("event")
    private var event: EventInformationResponseModel,

    @SerializedName("message")
    private var message: String,

    @SerializedName("status")
    private var status: String
) {
    override fun toString(): String {
        return "AddEventResponseModel(eventInformationResponseModel=$event, message=$message, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddEventResponseModel) return false

        if (event != other.event) return false
        if (message != other.message) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Each field is folded in with multiplier 31, so equal objects always get equal hashes. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
