package settings.state

/**
 * Represents the state of an error view.
 *
 * @property title The error title.
 * @property description The error description.
 * @property tryAgainButtonText The text of the try again button.
 * @property shouldPopBackStackOnDismiss Whether to pop the back stack when the error view is dismissed.
 * @property confirmFunction The function to execute on confirm.
 */
class ErrorViewState(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean,
    val confirmFunction: (() -> Unit)?
) : DialogViewState() {

    /**
     * Compares this object to the specified object for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Lambdas are compared with their own equals. This usually means two states with the same
        // texts but different confirm function instances are not equal.
        return other is ErrorViewState &&
                title == other.title &&
                description == other.description &&
                tryAgainButtonText == other.tryAgainButtonText &&
                shouldPopBackStackOnDismiss == other.shouldPopBackStackOnDismiss &&
                confirmFunction == other.confirmFunction
    }

    /**
     * Returns the hash code value for this object.
     */
    override fun hashCode(): Int {
        // The Int fields feed the hash directly. A null confirmFunction below contributes 0.
        var result = title
        result = 31 * result + description
        result = 31 * result + tryAgainButtonText
        result = 31 * result + shouldPopBackStackOnDismiss.hashCode()
        result = 31 * result + (confirmFunction?.hashCode() ?: 0)
        // dismissFunction is always null and adds 0
        result = 31 * result
        return result
    }

    /**
     * Returns a string representation of this object.
     */
    override fun toString(): String {
        // dismissFunction is printed as a fixed null because this class has no such property.
        return "Error(" +
                "title=$title, " +
                "description=$description, " +
                "tryAgainButtonText=$tryAgainButtonText, " +
                "shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, " +
                "confirmFunction=$confirmFunction, " +
                "dismissFunction=null)"
    }
}
