package event.response

import com.google.gson.annotations.SerializedName

/** The event–skill link row that comes with each skill of an event. */
data class PivotInformationResponseModel(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("skill_id")
    val skillId: Int
)
