/*
 * Coroutine body that passes one latitude and longitude to sendLocation on routeService's
 * uploadApi, ignoring any result.
 */
package app.map

import kotlinx.coroutines.CoroutineScope

internal class FetchPointsJob(
    private val viewModel: MapViewModel,
    private val latitude: Double,
    private val longitude: Double,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.routeService.value.uploadApi.sendLocation(latitude, longitude)
    }
}
