/*
 * Error variant of FeedbackState that carries three Int values plus confirm and dismiss
 * ActionFunctions, with hand-written toString, hashCode and equals that mirror a data class.
 */
package feedback

import action.ActionFunction
import util.HashCodeMixer

class ErrorState constructor(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction,
) : FeedbackState() {
    override fun toString(): String {
        // Prints shouldPopBackStackOnDismiss=true as fixed text because the class has no such
        // field.
        return "Error(title=" + this.title + ", description=" + this.description + ", tryAgainButtonText=" + this.tryAgainButtonText + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + this.confirmFunction + ", dismissFunction=" + this.dismissFunction + ')'
    }

    /**
     * Folds title and description with 31 multipliers, then passes that seed, tryAgainButtonText's
     * hash and the constants 31, 1231, 31 to HashCodeMixer.mix, and finally adds the confirm and
     * dismiss hashes.
     */
    override fun hashCode(): Int {
        // 1231 is the hash of shouldPopBackStackOnDismiss, which is always true
        return  ((HashCodeMixer.mix(
                (((this.title.hashCode() * 31) + this.description.hashCode()) * 31),
                this.tryAgainButtonText.hashCode(),
                31,
                1231,
                31
        ) + this.confirmFunction.hashCode()) * 31) + this.dismissFunction.hashCode()
    }

    /**
     * Returns true on identity; otherwise the other object must be an ErrorState whose three Ints
     * and two functions are all equal, so null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ErrorState) {
                if ((this.title != other.title) || (this.description != other.description) || (this.tryAgainButtonText != other.tryAgainButtonText) || 
                !(this.confirmFunction == other.confirmFunction) || !(this.dismissFunction == other.dismissFunction)) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }
}
