/*
 * Screen event carrying only the id of the event whose ticket information should be shown.
 */
package app.events.screens

data class NavigateToTicketInformationScreen(
    val eventId: String
): ScreenEvent()
