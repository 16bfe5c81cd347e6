package app.network

import app.api.TicketPaymentApi
import app.checkin.CheckInRequestModel
import app.coroutines.ApiRequestExecutor
import app.feedback.SubmitRequestModel

/**
 * Every method wraps exactly one TicketPaymentApi call in ApiRequestExecutor.call, so all requests
 * share its handling. Results are typed Any, so callers must cast.
 */
class NetworkRepository(
    private val apiService: TicketPaymentApi,
    private val networkHelper: ApiRequestExecutor
) : NetworkSource {
    override suspend fun submitFeedback(request: SubmitRequestModel): Any = networkHelper.call {
        apiService.submitFeedback(request)
    }

    override suspend fun fetchSkills(orderId: String): Any = networkHelper.call {
        apiService.fetchSkills(orderId)
    }

    override suspend fun fetchSticker(name: String, web: String): Any = networkHelper.call {
        apiService.fetchSticker(name, web)
    }

    override suspend fun fetchTickets(name: String): Any = networkHelper.call {
        apiService.fetchTickets(name)
    }

    override suspend fun fetchOrder(): Any = networkHelper.call { apiService.fetchOrder() }

    override suspend fun fetchName(): Any = networkHelper.call { apiService.fetchName() }

    override suspend fun fetchLogin(name: String): Any = networkHelper.call {
        apiService.fetchLogin(name)
    }

    override suspend fun fetchImage(): Any = networkHelper.call { apiService.fetchImage() }

    override suspend fun fetchRandomImage(): Any = networkHelper.call { apiService.fetchRandomImage() }

    /**
     * The request is a CheckInRequestModel, not a loan-specific type, and it is passed to
     * fetchLoan unchanged.
     */
    override suspend fun fetchLoan(request: CheckInRequestModel): Any = networkHelper.call {
        apiService.fetchLoan(request)
    }
}
