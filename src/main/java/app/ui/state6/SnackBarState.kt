/*
 * Describes a snackbar screen state by an optional Int text and an optional message, and two
 * states are equal when both match.
 */
package app.ui.state6

import app.screenstate.ScreenState

class SnackBarState(
    val text: Int? = null,
    val message: String? = null,
) : ScreenState() {
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is SnackBarState && text == other.text && message == other.message)
    }
    override fun toString(): String {
        return "ShowSnackBar(leftIcon=-1, text=$text, message=$message, buttonText=-1, rightIcon=-1)"
    }
    override fun hashCode(): Int {
        val hashCode = text?.hashCode() ?: 0
        // Icons and button text are fixed at -1
        val result = (-31 + hashCode) * 31
        // With both fields null: (-31)*31 = -961, then (-961*31 - 1)*31 - 1 = -923553.
        return ((result + (message?.hashCode() ?: 0)) * 31 - 1) * 31 - 1
    }
}
