/*
 * Stands in for the R8-renamed surface of Stripe's payment sheet (package yb of the shrunk app):
 * hands on to com.stripe.android.paymentsheet.
 */
package yb

typealias M0_2 = com.stripe.android.paymentsheet.PaymentSheet
