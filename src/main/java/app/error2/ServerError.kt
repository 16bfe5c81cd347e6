/*
 * A dialog model carrying a server-supplied message, an Int button text, and confirm and dismiss
 * callbacks. Popping the back stack on dismiss defaults to true.
 */
package app.error2

data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: () -> Unit,
    val dismissFunction: () -> Unit
) : DialogModel() {
    override fun toString(): String {
        return "ServerError(serverMessage=$serverMessage, " +
                "tryAgainButtonText=$tryAgainButtonText," +
                " shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, " +
                "confirmFunction=$confirmFunction," +
                " dismissFunction=$dismissFunction)"
    }
}
