/*
 * Calls the repository API's listEvents with no arguments when invoked.
 */
package app.events.data

class RefreshCoroutine (
    private val repository: EventRepository
) {
    suspend operator fun invoke() = repository.apiService.listEvents()
}
