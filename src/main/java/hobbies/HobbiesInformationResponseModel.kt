/*
 * Gson model for a response holding a hobby list and a status string. Equality and hashing use
 * both fields, including the private status.
 */
package hobbies

import com.google.gson.annotations.SerializedName

class HobbiesInformationResponseModel(

    @SerializedName("hobbies")
    val hobbies: List<HobbyInformationResponseModel>,

    @SerializedName("status")
    private val status: String,
) {

    override fun toString(): String = "HobbiesInformationResponseModel(hobbies=$hobbies, status=$status)"

    override fun hashCode(): Int {
        var result = hobbies.hashCode()
        // Folds the status hash into the list hash with multiplier 31, so field order affects the
        // result.
        result = 31 * result + status.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HobbiesInformationResponseModel) return false

        if (hobbies != other.hobbies) return false
        if (status != other.status) return false

        return true
    }
}
