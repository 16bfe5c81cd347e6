/*
 * Represents a snack bar effect that shows a text resource id, a literal message, or both, each
 * defaulting to null; equality and hashing look only at these two values.
 */
package app.chat.state

class SnackBarState(
    val text: Int? = null,
    val message: String? = null,
) : UiEffect() {
    // Left icon, button text and right icon are always -1.
    override fun toString(): String {
        return "ShowSnackBar(" +
            "leftIcon=-1, " +
            "text=$text, " +
            "message=$message, " +
            "buttonText=-1, " +
            "rightIcon=-1" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnackBarState

        return this.text == other.text &&
            this.message == other.message
    }

    override fun hashCode(): Int {
        // With both values null the hash is -923553: starting at -1, it goes to -31 and -961, then
        // to -29792 and -923553 after the two constant -1 steps.
        var result = -1
        result = 31 * result + (this.text?.hashCode() ?: 0)
        result = 31 * result + (this.message?.hashCode() ?: 0)
        result = 31 * result + -1
        result = 31 * result + -1
        return result
    }
}
