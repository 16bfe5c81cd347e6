package app.events.screens

/**
 * Sent once the invoice of a paid event is created; the invoice itself is in the state's
 * invoiceInformation.
 */
object InvoiceCreatedNavigation : ScreenEvent()
