package app.checkin

import com.google.gson.annotations.SerializedName

/**
 * Gson request body with one field, serialized under the key "uuid".
 */
data class CheckInRequestModel(
    @SerializedName("uuid")
    val uuid:String,
)
