/*
 * Screen event carrying an event's image URL, title, date and location, all as plain strings.
 */
package app.events.screens

data class NavigateToShareEventScreen(
    val incomingEventImageURL: String,
    val incomingEventTitle: String,
    val incomingEventDate: String,
    val incomingEventLocation: String
): ScreenEvent()
