/*
 * Screen event carrying only the id of the event to open in the check-in screen.
 */
package app.events.screens

data class NavigateToEventCheckInScreen(
    val eventId: String
): ScreenEvent()
