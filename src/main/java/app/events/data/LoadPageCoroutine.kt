/*
 * Calls the repository API's getEvent with the stored page key when invoked.
 */
package app.events.data

class LoadPageCoroutine (
    private val repository: EventRepository,
    private val pageKey: String
) {
    suspend operator fun invoke() = repository.apiService.getEvent(pageKey)
}
