/*
 * Calls the repository API's getEventSuggestions with the stored name, type and value when
 * invoked.
 */
package app.events.data

class PostDataCoroutine (
    private val repository: EventRepository,
    private val name: String,
    private val type: String,
    private val value: String
) {
    suspend operator fun invoke() = repository.apiService.getEventSuggestions(name, type, value)
}
