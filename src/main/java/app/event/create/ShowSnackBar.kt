package app.event.create

/**
 * Map event for a snackbar; unset Int parts default to -1, text parts to null.
 */
data class ShowSnackBar(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1,
) : MapEvent()
