package app.map.markers

import app.base.ServerErrorState

/**
 * Fetches the personal details and reverse geocodes their location when it is known.
 *
 * @param viewModel The view model holding the state and receiving the events.
 */
suspend fun fetchMetadataAndGeocode(viewModel: MapViewModel) {
    // Change the loading state to true
    viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = true))

    // Loading is already true here, so each branch below either clears it or leaves it for
    // geocoding.
    val result = viewModel.injectedService.value.fetchMetadata()
    val error = result.exceptionOrNull()
    if (error != null) {
        // Change the loading state to false
        viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = false))

        // Both callbacks send the same retry dialog, so whichever one showError picks, the user
        // sees it.
        viewModel.showError(
            error,
            false,
            { serverMessage, tryAgainButtonText ->
                // Emit event for showing server error
                viewModel.sendEvent(
                    ServerErrorState(
                        serverMessage = serverMessage,
                        tryAgainButtonText = tryAgainButtonText,
                        confirmFunction = viewModel::fetchNeededInformation
                    )
                )
            },
            { serverMessage, tryAgainButtonText ->
                // Emit event for showing server error
                viewModel.sendEvent(
                    ServerErrorState(
                        serverMessage = serverMessage,
                        tryAgainButtonText = tryAgainButtonText,
                        confirmFunction = viewModel::fetchNeededInformation
                    )
                )
            }
        )

    } else {
        // This cannot throw, because the error was null.
        val personalDetailsViewEntity = result.getOrThrow()
        val locationViewEntity = personalDetailsViewEntity.locationViewEntity
        // Both coordinates must be present; one alone does not count as a location.
        val isLoadingLocationBasedData =
            locationViewEntity.latitude != null && locationViewEntity.longitude != null

        // Keep loading while a location has to be geocoded and store the personal details
        viewModel.emit(viewModel.store.value.copy(
            isInformationFetcherLoading = isLoadingLocationBasedData,
            personalDetailsViewEntity = personalDetailsViewEntity
        ))

        // Loading was left true for this call, and nothing in this function clears it afterwards.
        if (isLoadingLocationBasedData)
            // Perform reverse geocoding
            viewModel.reverseGeocode(locationViewEntity)
    }
}
