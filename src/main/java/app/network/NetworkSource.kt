/*
 * These suspend requests each return a Result that holds either the decoded response model or the
 * failure, so callers check success before reading the model.
 */
package app.network

import app.checkin.CheckInRequestModel
import app.currency.response.CurrenciesResponseModel
import app.feedback.SubmitRequestModel
import app.finance.response.StripeConnectLinkResponseModel
import app.model2.TicketsInformationResponseModel
import checkin.response.CheckInResponseModel
import invoice.response.InvoiceResponseModel
import response.StatusMessageResponse

/**
 * NetworkContract is only another name for this interface, so code written against either name
 * uses the same type.
 */
typealias NetworkContract = NetworkSource

/**
 * The ticket, currency, invoice and Stripe Connect requests of [NetworkRepository], one
 * TicketPaymentApi call each.
 */
interface NetworkSource {
    /**
     * Five requests decode into TicketsInformationResponseModel (this one, fetchSkills,
     * fetchTickets, fetchName and fetchImage), and two decode into StatusMessageResponse.
     */
    suspend fun submitFeedback(request: SubmitRequestModel): Result<TicketsInformationResponseModel>

    suspend fun fetchSkills(orderId: String): Result<TicketsInformationResponseModel>

    suspend fun fetchSticker(name: String, web: String): Result<StatusMessageResponse>

    suspend fun fetchTickets(name: String): Result<TicketsInformationResponseModel>

    suspend fun fetchOrder(): Result<CurrenciesResponseModel>

    suspend fun fetchName(): Result<TicketsInformationResponseModel>

    suspend fun fetchLogin(name: String): Result<StripeConnectLinkResponseModel>

    suspend fun fetchImage(): Result<TicketsInformationResponseModel>

    suspend fun fetchRandomImage(): Result<StatusMessageResponse>

    suspend fun fetchLoan(request: CheckInRequestModel): Result<CheckInResponseModel>

    /**
     * This is the only request keyed by an event id, and it answers with an invoice model.
     */
    suspend fun createInvoice(eventId: String): Result<InvoiceResponseModel>
}
