package app.authstate

/**
 * ProfileState variant with an email and an optional provider id that defaults to null.
 */
internal data class NavigateToCompleteProfileScreen(val email: String, val providerId: String? = null) :
    ProfileState()
