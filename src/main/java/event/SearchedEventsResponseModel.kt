/*
 * Top-level Gson target of an event search: the events list plus a private status.
 */
package event

import com.google.gson.annotations.SerializedName

data class SearchedEventsResponseModel constructor (
    @SerializedName("events")
    val eventInformationResponseModels: List<EventInformationResponseModel>,
    @SerializedName("status")
    private val status: String
)
