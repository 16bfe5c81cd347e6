/*
 * Maps the top-level JSON object that holds a single experience entry under "experience" and a
 * "status" string. Equality and hashing combine the nested ExperienceInformationResponse with the
 * status, so two responses match only when every field of the entry matches too.
 */
package app.profile.experience2

import com.google.gson.annotations.SerializedName

class ExperienceResponse(
    @SerializedName("experience") val experience: ExperienceInformationResponse,
    @SerializedName("status") val status: String,
) {
    override fun toString(): String {
        // Logged as BrivoLorResponseModel, with the nested entry labelled
        // brivoLorInformationResponseModel.
        return "BrivoLorResponseModel(" +
            "brivoLorInformationResponseModel=$experience, " +
            "status=$status" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperienceResponse) return false

        return this.experience == other.experience &&
            this.status == other.status
    }

    override fun hashCode(): Int {
        var result = this.experience.hashCode()
        result = 31 * result + this.status.hashCode()
        return result
    }
}
