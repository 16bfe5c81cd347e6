/*
 * Implements AuthDataSource on top of an AuthApi that Koin resolves lazily. One call turns fetched
 * card info into a SocialsInformationViewEntity of social handles. The other strips every "@" from
 * four values and submits them. Both return Result: a failed API Result passes through unchanged,
 * and an exception thrown inside mapCatching becomes a failure.
 */
package app.auth3

import app.network2.AuthApi
import org.koin.java.KoinJavaComponent.inject
import socials.SocialsInformationViewEntity

internal class AuthRemoteDataSource : AuthDataSource {

    /**
     * Koin resolves the instance on the first access to value, not when this class is constructed.
     */
    private val authApi: Lazy<AuthApi> = inject(AuthApi::class.java)

    override suspend fun fetchOnboarding(): Result<SocialsInformationViewEntity> =
        authApi.value.fetchCardInfo().mapCatching {
            // A missing socials object or a null field becomes an empty string, so the entity
            // never holds null.
            SocialsInformationViewEntity(
                twitter = it.socials?.twitter.orEmpty(),
                youtube = it.socials?.youtube.orEmpty(),
                facebook = it.socials?.facebook.orEmpty(),
                instagram = it.socials?.instagram.orEmpty()
            )
        }

    override suspend fun submitCheckIn(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String): Result<Boolean> {
        return authApi.value.submitCardDetails(
            firstValue.replace("@", ""),
            secondValue.replace("@", ""),
            thirdValue.replace("@", ""),
            fourthValue.replace("@", ""))
            .mapCatching {
                // Any successful response maps to true, and the response body is dropped.
                true
            }
    }
}
