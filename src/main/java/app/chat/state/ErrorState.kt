/*
 * Describes an error effect with its title, description and retry label given as Int resource ids,
 * a required confirm action and an optional dismiss action. It extends UiEffect and is compared by
 * value over those five properties.
 */
package app.chat.state

import action.ActionFunction

class ErrorState(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction?,
) : UiEffect() {
    /**
     * shouldPopBackStackOnDismiss=true is fixed text; no property backs it.
     */
    override fun toString(): String {
        return "Error(" +
            "title=$title, " +
            "description=$description, " +
            "tryAgainButtonText=$tryAgainButtonText, " +
            "shouldPopBackStackOnDismiss=true, " +
            "confirmFunction=$confirmFunction, " +
            "dismissFunction=$dismissFunction" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorState

        return this.title == other.title &&
            this.description == other.description &&
            this.tryAgainButtonText == other.tryAgainButtonText &&
            this.confirmFunction == other.confirmFunction &&
            this.dismissFunction == other.dismissFunction
    }

    override fun hashCode(): Int {
        var result = this.title
        result = 31 * result + this.description
        result = 31 * result + this.tryAgainButtonText
        // Mixes in the constant true.hashCode(), which is 1231 for every instance, so it never
        // separates two states and equals needs no matching field.
        result = 31 * result + true.hashCode()
        result = 31 * result + this.confirmFunction.hashCode()
        result = 31 * result + (this.dismissFunction?.hashCode() ?: 0)
        return result
    }
}
