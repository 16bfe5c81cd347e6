/*
 * A dialog event that carries a server message as text, one Int button value and two
 * ActionFunction callbacks. It compares by value over all four fields, so effects built from the
 * same arguments are equal.
 */
package app.ui2

import action.ActionFunction

class ServerErrorEffect(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction,
) : DialogEvent() {

    /**
     * Equal only to another ServerErrorEffect whose four fields all match; the callbacks compare
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServerErrorEffect) return false

        if (serverMessage != other.serverMessage) return false
        if (tryAgainButtonText != other.tryAgainButtonText) return false
        if (confirmFunction != other.confirmFunction) return false
        if (dismissFunction != other.dismissFunction) return false

        return true
    }

    /**
     * Starts from the message's string hash and folds in the other three fields with the factor
     * 31, the same fields equals checks.
     */
    override fun hashCode(): Int {
        var result = serverMessage.hashCode()
        result = 31 * result + tryAgainButtonText
        result = 31 * result + confirmFunction.hashCode()
        result = 31 * result + dismissFunction.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, confirmFunction=$confirmFunction, dismissFunction=$dismissFunction)"
    }
}
