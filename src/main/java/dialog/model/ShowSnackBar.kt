/*
 * Snackbar dialog state; text and message both default to null.
 */
package dialog.model

data class ShowSnackBar(
    val text: Int? = null,
    val message: String? = null,
) : DialogState() {
    /**
     * These body properties are fixed at -1 and are left out of equals, hashCode and copy.
     */
    val buttonText: Int? = -1
    val leftIcon: Int = -1
    val rightIcon: Int = -1
    override fun toString(): String {
        return "ShowSnackBar(leftIcon=$leftIcon, text=$text, message=$message, buttonText=$buttonText, rightIcon=$rightIcon)"
    }
}
