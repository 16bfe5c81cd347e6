/*
 * Asks the UI to show a snackbar with an Int text, a String message, or both; each is null by
 * default.
 */
package app.ui.state2

class ShowSnackBarState(
    val text: Int? = null,
    val message: String? = null
) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ShowSnackBarState) {
            return other.text == text
                    && other.message == message
        }
        return false
    }

    override fun hashCode(): Int {
        var result = -1
        result = 31 * result + (text?.hashCode() ?: 0)
        // Kotlin's nullable hashCode extension yields 0 when message is null, so a state without a
        // message hashes without throwing.
        result = 31 * result + message.hashCode()
        result = 31 * result + -1
        result = 31 * result + -1
        return result
    }

    override fun toString(): String =
        "ShowSnackBar(leftIcon=${-1}, text=$text, message=$message, buttonText=${-1}, rightIcon=${-1})"
}
