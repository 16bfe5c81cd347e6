/*
 * A dialog event with optional text given as an Int or a String, and three Int slots defaulting to
 * -1. It compares by value over all five fields.
 */
package app.ui2

class ShowSnackBarEffect(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1,
) : DialogEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShowSnackBarEffect) return false

        if (text != other.text) return false
        if (message != other.message) return false
        if (leftIcon != other.leftIcon) return false
        if (buttonText != other.buttonText) return false
        if (rightIcon != other.rightIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leftIcon
        // A null text adds 0, so it hashes like text 0 while equals still tells them apart. With
        // all defaults the hash runs -1, -31, -961, -29792, -923553.
        result = 31 * result + (text ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + buttonText
        result = 31 * result + rightIcon
        return result
    }

    override fun toString(): String {
        return "ShowSnackBar(leftIcon=$leftIcon, text=$text, message=$message, buttonText=$buttonText, rightIcon=$rightIcon)"
    }
}
