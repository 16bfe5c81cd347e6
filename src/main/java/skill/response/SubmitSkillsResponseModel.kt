/*
 * Holds the message and status returned after submitting skills, mapped from JSON by Gson, and
 * compares instances by both strings.
 */
package skill.response

import com.google.gson.annotations.SerializedName

class SubmitSkillsResponseModel(
    @SerializedName("message")
    private var message: String,

    @SerializedName("status")
    private var status: String
) {
    override fun toString(): String {
        return "SubmitSkillsResponseModel(message=$message, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitSkillsResponseModel) return false

        if (message != other.message) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the message hash plus the status hash, so swapping the two strings
        // usually changes it.
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
