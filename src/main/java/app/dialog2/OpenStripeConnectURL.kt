/*
 * An ActionLambda value that carries a single Stripe Connect URL.
 */
package app.dialog2

data class OpenStripeConnectURL(val url: String) : ActionLambda()
