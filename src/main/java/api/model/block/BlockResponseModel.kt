/*
 * Gson-mapped server response holding a message and a status string.
 */
package api.model.block

import com.google.gson.annotations.SerializedName

data class BlockResponseModel(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
