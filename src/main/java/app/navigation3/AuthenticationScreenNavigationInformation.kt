package app.navigation3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The base of the authentication screens' routes (the graph inside the Authentication screen).
 */
@Serializable
@SerialName("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation")
sealed class AuthenticationScreenNavigationInformation

/** The authentication graph's start: enter an email and continue. */
@Serializable
@SerialName("org.lannera.viwin.ui.authentication.AuthenticationScreenNavigationInformation.Home")
data object AuthenticationHome : AuthenticationScreenNavigationInformation()
