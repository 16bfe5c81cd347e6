/*
 * Gson fills this from the JSON "message" and "status" fields of an unfollow response.
 */
package unfollow

import com.google.gson.annotations.SerializedName

data class UnFollowResponseModel(
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status:String
)
