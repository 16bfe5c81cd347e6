/*
 * Holds a status and a message read from JSON by Gson, which sets the private fields by
 * reflection; the class adds only value equality, a matching hash and a debug string.
 */
package app.auth4

import com.google.gson.annotations.SerializedName

class ForgetPasswordResponseModel
{
    @SerializedName("status")
    private var status: String? = null

    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgetPasswordResponseModel) return false

        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode() on a null status returns 0 through Kotlin's nullable extension, the
        // same as the message fallback below.
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ForgetPasswordResponseModel(status=$status, message=$message)"
    }
}
