/*
 * Auth UI state for a slide: picture URL, title, description, current index and maximum index.
 */
package slides

data class State(
    val pictureUrl: String,
    val maximumIndex: Int,
    val currentIndex: Int,
    val title: String,
    val description: String
) : AuthUiState()
