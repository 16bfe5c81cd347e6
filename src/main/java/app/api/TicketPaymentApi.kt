package app.api

import app.checkin.CheckInRequestModel
import app.feedback.SubmitRequestModel
import app.model2.TicketsInformationResponseModel
import checkin.response.CheckInResponseModel
import com.google.gson.JsonObject
import response.StatusMessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tickets, orders and payments; the answers are turned into Results by ApiRequestExecutor.call.
 * Answers no caller reads yet stay plain JSON objects.
 */
interface TicketPaymentApi {

    /** Checks a ticket in by its uuid. */
    @POST("api/tickets/check-in")
    suspend fun fetchLoan(@Body request: CheckInRequestModel): Response<CheckInResponseModel>

    @POST("api/feedback")
    suspend fun submitFeedback(@Body request: SubmitRequestModel): Response<StatusMessageResponse>

    @GET("api/orders/{orderId}")
    suspend fun fetchSkills(@Path("orderId") orderId: String): Response<JsonObject>

    @GET("api/stickers")
    suspend fun fetchSticker(@Query("name") name: String, @Query("web") web: String): Response<JsonObject>

    @GET("api/tickets")
    suspend fun fetchTickets(@Query("name") name: String): Response<TicketsInformationResponseModel>

    @GET("api/orders")
    suspend fun fetchOrder(): Response<JsonObject>

    @GET("api/names")
    suspend fun fetchName(): Response<JsonObject>

    @GET("api/logins/{name}")
    suspend fun fetchLogin(@Path("name") name: String): Response<JsonObject>

    @GET("api/images")
    suspend fun fetchImage(): Response<JsonObject>

    @GET("api/images/random")
    suspend fun fetchRandomImage(): Response<JsonObject>
}
