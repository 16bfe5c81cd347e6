/*
 * Describes an error dialog by resource ids for its texts plus confirm and dismiss callbacks, and
 * reports a fixed shouldPopBackStackOnDismiss of true that has no field.
 */
package app.ui.state

data class ErrorState(
    val title: Int,
    val description: Int,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val dismissFunction: () -> Unit
) : UiState() {
    override fun toString(): String {
        return "Error" +
                "(title=$title" +
                ", description=$description" +
                ", tryAgainButtonText=$tryAgainButtonText" +
                ", shouldPopBackStackOnDismiss=true" +
                ", confirmFunction=$confirmFunction" +
                ", dismissFunction=$dismissFunction)"
    }

    /**
     * Folds each value with a factor of 31 and adds true's hash, 1231, so equal states hash alike;
     * title 1, description 2, button 3 gives 1026, then 33037 before the callbacks.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + description
        result = 31 * result + tryAgainButtonText
        // shouldPopBackStackOnDismiss is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + confirmFunction.hashCode()
        result = 31 * result + dismissFunction.hashCode()
        return result
    }
}
