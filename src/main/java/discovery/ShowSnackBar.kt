/*
 * Every field has a default, -1 for the int ids and null for text and message.
 */
package discovery

data class ShowSnackBar(
    val leftIcon: Int = -1,
    val text: Int? = null,
    val message: String? = null,
    val buttonText: Int = -1,
    val rightIcon: Int = -1
)
