package app.map.markers

import app.base.NavigateResult
import app.base.ServerErrorState
import app.base.SnackBarState

/**
 * Submits the personal details together with the selected location.
 */
suspend fun submitLocationPhoto(viewModel: MapViewModel) {
    val currentStore = viewModel.store.value
    // If the point, the details, the geocoding result or its first entry is missing, this returns
    // without changing any state.
    val point = currentStore.selectedLocation ?: return
    val viewEntity = currentStore.personalDetailsViewEntity ?: return
    val locationViewEntity = currentStore.reverseGeocodingViewEntity ?: return
    val solmeNia = locationViewEntity.reverseGeocodingSolmeNia
    // Only the first reverse geocoding result names the location.
    val reverseGeocodingViewEntity = solmeNia.getOrNull(0) ?: return

    // Emit new state with confirmButtonIsEnabled = false and confirmButtonIsLoading = true
    viewModel.emit(currentStore.copy(confirmButtonIsEnabled = false, confirmButtonIsLoading = true))

    // Submit the details with the selected location
    val result = viewModel.injectedService.value.uploadPhoto(
        firstName = viewEntity.firstName,
        lastName = viewEntity.lastName,
        username = viewEntity.username,
        latitude = point.latitude(),
        longitude = point.longitude(),
        locationName = reverseGeocodingViewEntity.name,
        cropped = null
    )
    // On success the button stays disabled and loading, and only the error path re-enables it.
    val error = result.exceptionOrNull()
    // The state is read again from the store, not from currentStore, so changes made during the
    // upload are kept.
    if (error != null) {
        // Emit new state with confirmButtonIsEnabled = true and confirmButtonIsLoading = false
        viewModel.emit(viewModel.store.value.copy(confirmButtonIsEnabled = true, confirmButtonIsLoading = false))

        // Errors end in either a retry dialog or a snackbar, and retrying runs
        // fetchNeededInformation instead of repeating this upload.
        viewModel.showError(
            error,
            true,
            { serverMessage, tryAgainButtonText ->
                // Emit new event with ServerErrorState
                viewModel.sendEvent(
                    ServerErrorState(
                        serverMessage = serverMessage,
                        tryAgainButtonText = tryAgainButtonText,
                        confirmFunction = viewModel::fetchNeededInformation
                    )
                )
            },
            { message, _ ->
                // Emit new event with SnackBarState
                viewModel.sendEvent(SnackBarState(text = message))
            }
        )
    } else {
        // Emit new event with NavigateResult
        viewModel.sendEvent(NavigateResult)
    }
}
