/*
 * Dialog description for a server failure, holding its message, retry button text value and
 * confirm action. Equality, hash and text form are written by hand.
 */
package ui.state

import app.ui.card.ConfirmAction

class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ConfirmAction,
) : DialogInfo() {

    // shouldPopBackStackOnDismiss is always true and dismissFunction is always null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ServerError) {
            return false
        }
        // Only the three constructor fields are compared, since the fixed flag and the null
        // dismiss function are the same for every instance.
        return serverMessage == other.serverMessage &&
            tryAgainButtonText == other.tryAgainButtonText &&
            confirmFunction == other.confirmFunction
    }

    override fun hashCode(): Int {
        var result = serverMessage.hashCode()
        result = result * 31 + tryAgainButtonText
        // The fixed true term and the final multiply by 31 add the same amount for every instance.
        // So two errors with equal message, button text and action always hash alike, matching
        // equals.
        result = result * 31 + true.hashCode()
        result = result * 31 + confirmFunction.hashCode()
        return result * 31
    }

    override fun toString(): String =
        "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText" +
            ", shouldPopBackStackOnDismiss=true, confirmFunction=$confirmFunction, dismissFunction=null)"
}
