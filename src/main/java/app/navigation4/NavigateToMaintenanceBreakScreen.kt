/*
 * Screen event carrying the message for the maintenance break screen.
 */
package app.navigation4

data class NavigateToMaintenanceBreakScreen(val message: String) : ScreenEvent()
