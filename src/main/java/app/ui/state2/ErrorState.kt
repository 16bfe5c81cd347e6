/*
 * Describes an error to present as a UiState: Int values for the title, description and
 * retry-button text, whether dismissing should pop the back stack, and an optional ContextAction
 * to run on confirm, with value-style equality, hashing and text.
 */
package app.ui.state2

import app.experience.ContextAction

class ErrorState(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean,
    val confirmFunction: ContextAction?
) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to another ErrorState whose five fields all match; confirmFunction is
        // compared through its own equals, and null equals only null.
        if (other is ErrorState) {
            return other.title == title
                    && other.description == description
                    && other.tryAgainButtonText == tryAgainButtonText
                    && other.shouldPopBackStackOnDismiss == shouldPopBackStackOnDismiss
                    && other.confirmFunction == confirmFunction
        }
        return false
    }

    override fun hashCode(): Int {
        var result = title
        result = 31 * result + description
        result = 31 * result + tryAgainButtonText
        result = 31 * result + shouldPopBackStackOnDismiss.hashCode()
        result = 31 * result + (confirmFunction?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Error(title=$title, description=$description, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, confirmFunction=$confirmFunction, dismissFunction=${null})"
}
