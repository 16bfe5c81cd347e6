package onboarding.usecase

import locationsearch.GeocodingRepository

/** The onboarding view model loads its slides through GeocodingRepository.fetchGeocodes. */
typealias LoadOnboardingData = GeocodingRepository
