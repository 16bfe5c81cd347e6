package app.ui.state4

class ShowSnackBar(
    val text: Int? = null,
    val message: String? = null,
) : UiEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSnackBar) return false
        return text == other.text && message == other.message
    }

    // Also folds in the fixed leftIcon, buttonText and rightIcon values of -1
    override fun hashCode(): Int {
        // Starts from the fixed leftIcon value of -1 rather than from a field hash.
        var result = -1
        // A null text or message hashes as 0, the same as any value whose hash is 0; equals still
        // tells them apart.
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + -1
        result = result * 31 + -1
        return result
    }

    override fun toString(): String =
        "ShowSnackBar(leftIcon=-1, text=$text, message=$message, buttonText=-1, rightIcon=-1)"

    /** The Java callers' form: the last argument marks which values were left out (passed as null). */
    constructor(text: Int?, message: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(text, message)
}
