/*
 * Splash screen state holding the application check result, which may be null.
 */
package app.navigation4

import appversion.ApplicationCheckViewEntity

data class SplashScreenState(val applicationCheckViewEntity: ApplicationCheckViewEntity?)
