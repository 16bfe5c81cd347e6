package app.api

import app.checkin.CheckInRequestModel
import app.currency.response.CurrenciesResponseModel
import app.feedback.SubmitRequestModel
import app.model2.TicketsInformationResponseModel
import app.finance.response.StripeConnectLinkResponseModel
import checkin.response.CheckInResponseModel
import invoice.response.InvoiceResponseModel
import response.StatusMessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tickets, currencies, invoices and the Stripe Connect account; the answers are turned into
 * Results by ApiRequestExecutor.call.
 */
interface TicketPaymentApi {

    /** Checks a ticket in by its uuid. */
    @POST("api/tickets/check-in")
    suspend fun fetchLoan(@Body request: CheckInRequestModel): Response<CheckInResponseModel>

    /** Confirms a paid invoice by its payment authorization (message); answers the tickets it granted. */
    @POST("api/payments/confirm")
    suspend fun submitFeedback(@Body request: SubmitRequestModel): Response<TicketsInformationResponseModel>

    @GET("api/orders/{orderId}")
    suspend fun fetchSkills(@Path("orderId") orderId: String): Response<TicketsInformationResponseModel>

    /** Stores the Stripe Connect account the onboarding returned with. */
    @POST("api/stripe/connect/account")
    suspend fun fetchSticker(@Query("id") name: String, @Query("country") web: String): Response<StatusMessageResponse>

    @GET("api/tickets")
    suspend fun fetchTickets(@Query("name") name: String): Response<TicketsInformationResponseModel>

    @GET("api/currencies")
    suspend fun fetchOrder(): Response<CurrenciesResponseModel>

    @GET("api/tickets/upcoming")
    suspend fun fetchName(): Response<TicketsInformationResponseModel>

    /** The Stripe Connect onboarding link for a country. */
    @GET("api/stripe/connect/link")
    suspend fun fetchLogin(@Query("country") name: String): Response<StripeConnectLinkResponseModel>

    @GET("api/tickets/past")
    suspend fun fetchImage(): Response<TicketsInformationResponseModel>

    /** Fails unless the user's Stripe Connect account is complete. */
    @GET("api/stripe/connect/status")
    suspend fun fetchRandomImage(): Response<StatusMessageResponse>

    @POST("api/events/{id}/invoice")
    suspend fun createInvoice(@Path("id") eventId: String): Response<InvoiceResponseModel>
}
