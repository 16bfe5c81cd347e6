/*
 * Pairs a checkout configuration with a logger in one read-only holder.
 */
package app.payments

import app.logging.Logger
import app.payments.selection.CheckoutConfiguration

class ConfigurationHolder(
    val configuration: CheckoutConfiguration,
    val logger: Logger,
)
