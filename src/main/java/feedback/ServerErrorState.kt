/*
 * Server-error variant of FeedbackState that shows a server-supplied message instead of Int title
 * and description, with hand-written toString, hashCode and equals in the data class style.
 */
package feedback

import action.ActionFunction
import util.HashCodeMixer

class ServerErrorState constructor(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction,
) : FeedbackState() {
    override fun toString(): String {
        // Prints shouldPopBackStackOnDismiss=true as fixed text, since no such field exists.
        return "ServerError(serverMessage=" + this.serverMessage + ", tryAgainButtonText=" + this.tryAgainButtonText + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + this.confirmFunction + ", dismissFunction=" + this.dismissFunction + ')'
    }

    /**
     * Seeds with serverMessage's hash times 31 and passes tryAgainButtonText directly, which
     * matches Int.hashCode, along with 31, 1231 and 31 to HashCodeMixer.mix, then folds in the two
     * function hashes.
     */
    override fun hashCode(): Int {
        // 1231 is the hash of shouldPopBackStackOnDismiss, which is always true
        return  ((HashCodeMixer.mix(
                this.serverMessage.hashCode() * 31,
                this.tryAgainButtonText,
                31,
                1231,
                31
            ) + this.confirmFunction.hashCode()) * 31) + this.dismissFunction.hashCode()
    }

    /**
     * Compares serverMessage by string content, the Int by value and both functions by their own
     * equals; identity short-circuits to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ServerErrorState) {
                if ((this.serverMessage != other.serverMessage) || 
                    (this.tryAgainButtonText != other.tryAgainButtonText) || 
                !(this.confirmFunction == other.confirmFunction) || 
                    !(this.dismissFunction == other.dismissFunction)) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }
}
