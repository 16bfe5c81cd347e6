/*
 * Carries a server-supplied message, an Int for the retry-button text and a required ContextAction
 * as a UiState, and is compared, hashed and printed by those three values.
 */
package app.ui.state2

import app.experience.ContextAction

class ServerErrorState(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ContextAction
) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ServerErrorState) {
            return other.serverMessage == serverMessage
                    && other.tryAgainButtonText == tryAgainButtonText
                    && other.confirmFunction == confirmFunction
        }
        return false
    }

    override fun hashCode(): Int {
        var result = serverMessage.hashCode()
        result = 31 * result + tryAgainButtonText
        // The class has no back-stack flag, so a constant true is mixed in here and toString
        // always prints shouldPopBackStackOnDismiss=true; this shifts every hash equally and never
        // tells two instances apart.
        result = 31 * result + true.hashCode()
        result = 31 * result + confirmFunction.hashCode()
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=true, confirmFunction=$confirmFunction, dismissFunction=${null})"
}
