/*
 * Gson-mapped wrapper that holds an events list and a status string; equality, hashing and
 * toString all cover both fields, and the private status still counts toward equality even though
 * callers cannot read it.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

class AllEventsResponseModel {

    @SerializedName("events")
    val events = listOf<EventInformationResponseModel>()

    @SerializedName("status")
    private val status: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllEventsResponseModel) return false
        if (events != other.events) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllEventsResponseModel(eventInformationResponseModels=$events, status=$status)"
    }

}
