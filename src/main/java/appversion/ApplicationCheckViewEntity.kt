/*
 * Holds app version check results: current and minimum versions, an unavailability flag, a
 * maintenance message and the application state.
 */
package appversion

import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState

data class ApplicationCheckViewEntity(
    val currentVersion: String,
    val isAppUnavailable: Boolean,
    val maintenanceMessage: String,
    val minimumVersion: String,
    val applicationState: ApplicationState
)
