/*
 * Map event carrying a Stripe Connect URL string to open.
 */
package app.event.create

data class OpenStripeConnectURL(val url: String) : MapEvent()
