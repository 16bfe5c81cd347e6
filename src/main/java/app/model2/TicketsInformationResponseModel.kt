/*
 * Top-level Gson model for a ticket list response: a status string plus the tickets.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class TicketsInformationResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("tickets")
    val ticketInformationResponseModels: List<TicketInformationResponseModel>
)
