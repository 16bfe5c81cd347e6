package org.lannera.viwin.data.network.responseModels.events.details

import com.google.gson.annotations.SerializedName

/** One of the user's tickets to an event, as the event carries it. */
data class EventTicketInformationResponseModel(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: EventTicketStatus?,
    @SerializedName("uuid")
    val uuid: String
)
