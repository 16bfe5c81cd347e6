/*
 * Carries a server error message, a retry label resource and a confirm action as a UiEvent, with
 * value equality over those three fields.
 */
package app.ui.state4

import app.ui.screen2.ActionDispatcher

class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionDispatcher
) : UiEvent() {

    /**
     * Equality ignores the fixed pop-back-stack flag and null dismiss function because every
     * instance has the same values, so the hash stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false
        return serverMessage == other.serverMessage &&
            tryAgainButtonText == other.tryAgainButtonText &&
            confirmFunction == other.confirmFunction
    }

    // Also folds in the fixed shouldPopBackStackOnDismiss = true and dismissFunction = null
    override fun hashCode(): Int {
        var result = serverMessage.hashCode()
        // The Int resource id is added directly as its own hash.
        result = result * 31 + tryAgainButtonText
        result = result * 31 + true.hashCode()
        result = result * 31 + confirmFunction.hashCode()
        result = result * 31
        return result
    }

    override fun toString(): String =
        "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, " +
            "shouldPopBackStackOnDismiss=true, confirmFunction=$confirmFunction, dismissFunction=null)"
}
