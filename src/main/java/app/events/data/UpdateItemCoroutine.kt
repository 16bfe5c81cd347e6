/*
 * Calls the repository API's getFee with the stored key when invoked.
 */
package app.events.data

class UpdateItemCoroutine (
    private val repository: EventRepository,
    private val itemKey: String
) {
    suspend operator fun invoke() = repository.apiService.getFee(itemKey)
}
