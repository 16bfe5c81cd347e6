/*
 * Wraps the list sent under the events key, together with a status string.
 */
package event.model

import com.google.gson.annotations.SerializedName

data class MapEventsResponseModel(
    @SerializedName("events")
    var eventInformationResponseModels: List<EventInformationResponseModel>,
    @SerializedName("status")
    var status: String
)
