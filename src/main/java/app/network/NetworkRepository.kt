/*
 * Implements NetworkSource by forwarding each call to the TicketPaymentApi method of the same
 * name, passing arguments through unchanged. Each request runs inside networkHelper.call, which
 * returns the outcome as a Result, so callers never receive the raw API response directly. The
 * class holds no state beyond the two injected collaborators, and no method depends on another
 * being called first.
 */
package app.network

import app.api.TicketPaymentApi
import app.checkin.CheckInRequestModel
import app.coroutines.ApiRequestExecutor
import app.feedback.SubmitRequestModel
import app.currency.response.CurrenciesResponseModel
import app.finance.response.StripeConnectLinkResponseModel
import app.model2.TicketsInformationResponseModel
import checkin.response.CheckInResponseModel
import invoice.response.InvoiceResponseModel
import response.StatusMessageResponse

class NetworkRepository(
    private val apiService: TicketPaymentApi,
    private val networkHelper: ApiRequestExecutor
) : NetworkSource {
    override suspend fun submitFeedback(request: SubmitRequestModel): Result<TicketsInformationResponseModel> = networkHelper.call {
        apiService.submitFeedback(request)
    }

    /**
     * The orderId is passed as is, and the result type is the same TicketsInformationResponseModel
     * used by several other calls here.
     */
    override suspend fun fetchSkills(orderId: String): Result<TicketsInformationResponseModel> = networkHelper.call {
        apiService.fetchSkills(orderId)
    }

    override suspend fun fetchSticker(name: String, web: String): Result<StatusMessageResponse> = networkHelper.call {
        apiService.fetchSticker(name, web)
    }

    override suspend fun fetchTickets(name: String): Result<TicketsInformationResponseModel> = networkHelper.call {
        apiService.fetchTickets(name)
    }

    override suspend fun fetchOrder(): Result<CurrenciesResponseModel> = networkHelper.call { apiService.fetchOrder() }

    override suspend fun fetchName(): Result<TicketsInformationResponseModel> = networkHelper.call { apiService.fetchName() }

    override suspend fun fetchLogin(name: String): Result<StripeConnectLinkResponseModel> = networkHelper.call {
        apiService.fetchLogin(name)
    }

    override suspend fun fetchImage(): Result<TicketsInformationResponseModel> = networkHelper.call { apiService.fetchImage() }

    override suspend fun fetchRandomImage(): Result<StatusMessageResponse> = networkHelper.call { apiService.fetchRandomImage() }

    /**
     * The CheckInRequestModel is sent unchanged, and its reply comes back as a
     * CheckInResponseModel Result.
     */
    override suspend fun fetchLoan(request: CheckInRequestModel): Result<CheckInResponseModel> = networkHelper.call {
        apiService.fetchLoan(request)
    }

    /**
     * The eventId string is the only argument given to the invoice endpoint.
     */
    override suspend fun createInvoice(eventId: String): Result<InvoiceResponseModel> = networkHelper.call {
        apiService.createInvoice(eventId)
    }
}
