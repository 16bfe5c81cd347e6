package app.cvc

/**
 * Event carrying a CVC string the user entered.
 */
data class OnCvcChanged(val cvc: String) : CvcEvent
