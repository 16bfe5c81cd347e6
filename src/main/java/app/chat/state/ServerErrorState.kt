/*
 * Carries an error effect whose text is a plain server-supplied string rather than resource ids,
 * along with an Int retry label, a required confirm action and an optional dismiss action.
 * Equality and hashing cover those four values.
 */
package app.chat.state

import action.ActionFunction

class ServerErrorState(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction?,
) : UiEffect() {
    override fun toString(): String {
        return "ServerError(" +
            "serverMessage=$serverMessage, " +
            "tryAgainButtonText=$tryAgainButtonText, " +
            "shouldPopBackStackOnDismiss=true, " +
            "confirmFunction=$confirmFunction, " +
            "dismissFunction=$dismissFunction" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerErrorState

        // Equality also depends on ActionFunction's own equals, so two states with the same
        // message but different action objects may not be equal.
        return this.serverMessage == other.serverMessage &&
            this.tryAgainButtonText == other.tryAgainButtonText &&
            this.confirmFunction == other.confirmFunction &&
            this.dismissFunction == other.dismissFunction
    }

    override fun hashCode(): Int {
        var result = this.serverMessage.hashCode()
        result = 31 * result + this.tryAgainButtonText
        result = 31 * result + true.hashCode()
        result = 31 * result + this.confirmFunction.hashCode()
        result = 31 * result + (this.dismissFunction?.hashCode() ?: 0)
        return result
    }
}
