package app.ui.state3

/**
 * Asks the profile screen to fetch a cover image ahead of showing it.
 */
data class PreLoadNextSlideImage(
    val imageUrl: String
) : UiEvent()
