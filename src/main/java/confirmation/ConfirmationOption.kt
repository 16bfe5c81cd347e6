package confirmation

/**
 * A way of confirming a payment intent, as chosen on the payment sheet.
 */
interface ConfirmationOption
