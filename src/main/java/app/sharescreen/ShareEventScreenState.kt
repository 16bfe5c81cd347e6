/*
 * Immutable holder of an incoming event's nullable image URL, title, date and location, plus a
 * required ImageType.
 */
package app.sharescreen

import org.lannera.viwin.data.solmeNia.events.share.ImageType

data class ShareEventScreenState(
    val incomingEventImageURL: String?,
    val incomingEventTitle: String?,
    val incomingEventDate: String?,
    val incomingEventLocation: String?,
    val imageType: ImageType
)
