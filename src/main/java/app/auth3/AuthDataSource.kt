package app.auth3

import socials.SocialsInformationViewEntity

/**
 * The social links screen's data: the four handles, loaded and saved.
 */
interface AuthDataSource {

    suspend fun fetchOnboarding(): Result<SocialsInformationViewEntity>

    /** Saves the instagram, facebook, youtube and twitter handles, in that order. */
    suspend fun submitCheckIn(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String): Result<Boolean>
}
