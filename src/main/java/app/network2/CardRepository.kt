package app.network2

import app.api.SocialApi
import app.coroutines.ApiRequestExecutor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CardRepository(
    private val apiService: SocialApi,
    private val networkHelper: ApiRequestExecutor
) : SocialDataSource {
    companion object {
        /**
         * All card fields go to the request as plain-text bodies.
         */
        val MEDIA_TYPE_TEXT = "text/plain".toMediaType()
    }

    override suspend fun fetchCardInfo(): Result<SocialResponse> {
        return networkHelper.safeApiCall {
            apiService.getSocials()
        }
    }

    /**
     * Each value is sent unchanged as its own text/plain part, and the outcome is wrapped in the
     * Result from safeApiCall.
     */
    override suspend fun submitCardDetails(cardNumber: String, expirationDate: String, cvc: String, postalCode: String): Result<SocialResponse> {
        return networkHelper.safeApiCall {
            apiService.updateSocials(
                cardNumber.toRequestBody(MEDIA_TYPE_TEXT),
                expirationDate.toRequestBody(MEDIA_TYPE_TEXT),
                cvc.toRequestBody(MEDIA_TYPE_TEXT),
                postalCode.toRequestBody(MEDIA_TYPE_TEXT)
            )
        }
    }
}
