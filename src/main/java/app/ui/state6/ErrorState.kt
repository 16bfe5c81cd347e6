/*
 * Describes an error screen state by an Int title, description and button text, a flag for popping
 * the back stack on dismiss, and an optional confirm action, compared by value over all five
 * properties.
 */
package app.ui.state6

import app.screenstate.ScreenState

import app.ui.screen2.ActionDispatcher

class ErrorState(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean,
    val confirmFunction: ActionDispatcher?,
) : ScreenState() {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ErrorState && title == other.title && description == other.description && tryAgainButtonText == other.tryAgainButtonText && shouldPopBackStackOnDismiss == other.shouldPopBackStackOnDismiss && confirmFunction == other.confirmFunction)
    }
    override fun toString(): String {
        // dismissFunction is not a property and always prints as null.
        return "Error(title=$title, description=$description, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, confirmFunction=$confirmFunction, dismissFunction=null)"
    }
    override fun hashCode(): Int {
        // A null confirmFunction adds 0, since Kotlin's hashCode on a nullable receiver returns 0
        // for null.
        val result = (((title * 31 + description) * 31 + tryAgainButtonText) * 31 + shouldPopBackStackOnDismiss.hashCode()) * 31
        // The trailing factor stands for the always-null dismiss function
        return (result + confirmFunction.hashCode()) * 31
    }
}
