/*
 * Holds a response's message and status, which Gson reads from the matching JSON keys.
 */
package app.hobby2

import com.google.gson.annotations.SerializedName

data class AddingNewHobbyResponseModel(
    @SerializedName("message")
    private val message: String,
    @SerializedName("status")
    private val status: String
)
