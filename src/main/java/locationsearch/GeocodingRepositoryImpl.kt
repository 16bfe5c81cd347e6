/*
 * Fetches geocodes through the Koin-injected GeocodingApi and turns each item of the response's
 * data into one slide of an onboarding entity.
 */
package locationsearch

import geocodingapi.GeocodingApi
import onboarding.OnBoardingInformationViewEntity
import onboarding.SlideInformationViewEntity
import org.koin.java.KoinJavaComponent.inject

class GeocodingRepositoryImpl : GeocodingRepository {
    /**
     * Koin resolves this lazily on first use, so a missing binding fails at the first fetch.
     */
    private val geocodingService: GeocodingApi by inject(GeocodingApi::class.java)

    /**
     * mapCatching passes a failed call through and also turns an exception thrown while mapping
     * into a failed Result.
     */
    override suspend fun fetchGeocodes(): Result<OnBoardingInformationViewEntity> =
        geocodingService.geocode().mapCatching {
            OnBoardingInformationViewEntity(
                it.data.mapTo(ArrayList()) { geocodingItemResponseModel ->
                    SlideInformationViewEntity(
                        geocodingItemResponseModel.href,
                        geocodingItemResponseModel.title,
                        geocodingItemResponseModel.description
                    )
                }
            )
        }
}
