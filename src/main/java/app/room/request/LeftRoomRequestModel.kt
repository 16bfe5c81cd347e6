/*
 * Request body that Gson serializes with roomId under the "room" key.
 */
package app.room.request

import app.core2.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class LeftRoomRequestModel(
    @SerializedName("room")
    val roomId: String,
) : BaseRequestModel()
