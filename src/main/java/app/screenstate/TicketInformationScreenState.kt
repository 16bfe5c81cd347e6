package app.screenstate

import app.entity.EventInformationViewEntity
import app.geo.model.ReverseGeocodingViewEntity

/**
 * The ticket of an event the user attends: the event, the place it is at and the holder's name,
 * which the QR code carries.
 */
data class TicketInformationScreenState(
    val informationIsLoading: Boolean,
    val incomingEventIdOrSlug: String?,
    val eventInformation: EventInformationViewEntity?,
    val reverseGeocodingViewEntity: ReverseGeocodingViewEntity?,
    val myFullName: String?,
)
