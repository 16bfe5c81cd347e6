/*
 * A snackbar model whose icon and button fields default to -1, and whose string-resource text and
 * message default to null.
 */
package app.error2

import androidx.annotation.StringRes

data class ShowSnackBar(
    val leftIcon: Int = -1,
    @StringRes
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
) : DialogModel() {
    override fun toString(): String {
        return "ShowSnackBar(leftIcon=${leftIcon}," +
                " text=${text}," +
                " message=${message}," +
                " buttonText=${buttonText}," +
                " rightIcon=${rightIcon})"
    }

}
