package app.network2

/**
 * The user's social links, answered as Results; submitCardDetails takes the instagram, facebook,
 * youtube and twitter handles in that order. CardRepository implements it over SocialApi.
 */
interface AuthApi {

    suspend fun fetchCardInfo(): Result<SocialResponse>

    suspend fun submitCardDetails(
        cardNumber: String,
        expirationDate: String,
        cvc: String,
        postalCode: String,
    ): Result<SocialResponse>
}

typealias SocialDataSource = AuthApi
typealias CardContract = AuthApi
