/*
 * Snackbar variant of FeedbackState with an optional Int text and an optional String message, both
 * defaulting to null.
 */
package feedback

import support.HashCodeSteps

class ShowSnackBar constructor(
    val text: Int? = null,
    val message: String? = null
) : FeedbackState() {
    override fun toString(): String {
        // leftIcon, buttonText and rightIcon appear only as literal -1 values.
        return "ShowSnackBar(leftIcon=" + "-1" + ", text=" + this.text + ", message=" + this.message + ", buttonText=" + "-1" + ", rightIcon=" + "-1" + ')'
    }

    /**
     * Starts from -1 times 31 for leftIcon, adds text's hash or 0 for null, then hands message's
     * hash or 0, plus the fixed -1 values with 31 multipliers, to HashCodeSteps.combine.
     */
    override fun hashCode(): Int {
        // leftIcon, buttonText and rightIcon are always -1
        return HashCodeSteps.combine(
            ((-1 * 31) + if (this.text != null) this.text.hashCode() else 0) * 31,
            if (this.message != null) this.message.hashCode() else 0,
            31,
            -1,
            31,
            -1
        )
    }

    /**
     * Equal when text and message both match, where two nulls count as matching; the fixed fields
     * are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ShowSnackBar) {
                if ((this.text != other.text) || 
                        (this.message != other.message)) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }
}
