/*
 * Gson body holding one event under "event" and a status string.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

data class EventDetailsResponseModel(
    @SerializedName("event")
    val event: EventInformationResponseModel,
    @SerializedName("status")
    val status: String
)
