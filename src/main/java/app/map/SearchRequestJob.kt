/*
 * Requests map events around a position and turns the result into screen state. On success it
 * stores the events with the zoom, coordinates and radius used and sets the not-found flag when
 * the list is empty. On failure it only clears the events loading flag and keeps the previous
 * events.
 */
package app.map

import map.view.MapEventsViewEntity
import kotlinx.coroutines.CoroutineScope

internal class SearchRequestJob(
    private val viewModel: MapViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Double?,
    private val zoom: Double,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.geocodeService.value.updateSkills(
            latitude.toString(),
            longitude.toString(),
            radius?.toString() ?: "20"
        ).fold(
            onSuccess = { mapEvents ->
                val state = viewModel.screenData.value
                viewModel.updateScreenData(
                    state.copy(
                        shouldShowWeDidNotFindAnyEvent = mapEvents.eventInformationSolmeNia.isEmpty(),
                        showEventsLoadingState = false,
                        mapEventsViewEntity = MapEventsViewEntity(
                            mapEvents.eventInformationSolmeNia,
                            zoom,
                            latitude,
                            longitude,
                            radius
                        ),
                    )
                )
            },
            onFailure = {
                viewModel.updateScreenData(viewModel.screenData.value.copy(showEventsLoadingState = false))
            },
        )
    }
}
