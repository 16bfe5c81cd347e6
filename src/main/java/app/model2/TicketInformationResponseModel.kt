/*
 * Gson model for a single ticket that embeds the full event it belongs to; its status arrives both
 * as an integer and as a string in status_text.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class TicketInformationResponseModel(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("event")
    val eventInformationResponseModel: EventInformationResponseModel,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("uuid")
    val uuid: String
)
