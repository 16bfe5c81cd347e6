package locationsearch

import onboarding.OnBoardingInformationViewEntity

/** The onboarding slides, as the onboarding screen shows them. */
interface GeocodingRepository {

    suspend fun fetchGeocodes(): Result<OnBoardingInformationViewEntity>
}
