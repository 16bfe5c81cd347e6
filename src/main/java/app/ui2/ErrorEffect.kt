/*
 * A dialog event carrying three Int values and two ActionFunction callbacks. It compares by value
 * over all five fields, so two events built from the same arguments are equal and hash alike.
 */
package app.ui2

import action.ActionFunction

class ErrorEffect(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction,
) : DialogEvent() {

    /**
     * Equal only to another ErrorEffect whose five fields all match; the callbacks are compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorEffect) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (tryAgainButtonText != other.tryAgainButtonText) return false
        if (confirmFunction != other.confirmFunction) return false
        if (dismissFunction != other.dismissFunction) return false

        return true
    }

    /**
     * Mixes the same five fields that equals checks, multiplying by 31 at each step, so equal
     * effects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + description
        result = 31 * result + tryAgainButtonText
        result = 31 * result + confirmFunction.hashCode()
        result = 31 * result + dismissFunction.hashCode()
        return result
    }

    /**
     * The printed name is Error, without the Effect suffix of the class name.
     */
    override fun toString(): String {
        return "Error(title=$title, description=$description, tryAgainButtonText=$tryAgainButtonText, confirmFunction=$confirmFunction, dismissFunction=$dismissFunction)"
    }
}
