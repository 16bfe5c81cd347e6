/*
 * Calls the repository API's searchEvents with the stored key when invoked.
 */
package app.events.data

class DeleteItemCoroutine (
    private val repository: EventRepository,
    private val itemKey: String
) {
    suspend operator fun invoke() = repository.apiService.searchEvents(itemKey)
}
