/*
 * Describes a snackbar carrying a text resource id, a message, or both, and reports -1 for three
 * icon and button slots it does not store.
 */
package app.ui.state

import androidx.annotation.StringRes

data class ShowSnackBarState(
    @StringRes
    val text: Int? = null, val message: String? = null
) : UiState() {
    override fun toString(): String {
        return "ShowSnackBar" +
                "(leftIcon=${-1}" +
                ", text=${text}" +
                ", message=${message}" +
                ", buttonText=${-1}" +
                ", rightIcon=${-1})"
    }

    /**
     * With text and message both null the steps give -1, -31, -961, -29792, then -923553.
     */
    override fun hashCode(): Int {
        // leftIcon, buttonText and rightIcon are always -1
        var result = -1
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result - 1
        result = 31 * result - 1
        return result
    }
}
