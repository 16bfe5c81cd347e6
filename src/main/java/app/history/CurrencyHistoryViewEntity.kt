/*
 * Lets currency-history code use the ticket view entity under this name.
 */
package app.history

import event.entity.TicketInformationViewEntity

typealias CurrencyHistoryViewEntity = TicketInformationViewEntity
