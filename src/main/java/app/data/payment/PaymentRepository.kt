package app.data.payment

import app.finance.ExchangeApi

/** The fees, invoices and Stripe Connect account as the event wizard sees them. */
typealias PaymentRepository = ExchangeApi
