/*
 * Describes a server error screen state with the server's message, an Int button text and a
 * required confirm action, compared by value over those three properties.
 */
package app.ui.state6

import app.screenstate.ScreenState

import app.ui.screen2.ActionDispatcher

class ServerErrorState(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionDispatcher,
) : ScreenState() {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ServerErrorState && serverMessage == other.serverMessage && tryAgainButtonText == other.tryAgainButtonText && confirmFunction == other.confirmFunction)
    }
    override fun toString(): String {
        return "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=true, confirmFunction=$confirmFunction, dismissFunction=null)"
    }
    override fun hashCode(): Int {
        // 1231 is java.lang.Boolean's hash for true, which matches the fixed
        // shouldPopBackStackOnDismiss=true that toString prints.
        val result = ((serverMessage.hashCode() * 31 + tryAgainButtonText) * 31 + 1231) * 31
        return (confirmFunction.hashCode() + result) * 31
    }
}
