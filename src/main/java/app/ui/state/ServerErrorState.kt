/*
 * Describes a server error dialog whose text is the server's message string, with a button text id
 * and callbacks, and toString reports a fixed shouldPopBackStackOnDismiss of true.
 */
package app.ui.state

data class ServerErrorState(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val dismissFunction: () -> Unit
) : UiState() {
    override fun toString(): String {
        return "ServerError" +
                "(serverMessage=$serverMessage" +
                ", tryAgainButtonText=$tryAgainButtonText" +
                ", shouldPopBackStackOnDismiss=true" +
                ", confirmFunction=$confirmFunction" +
                ", dismissFunction=$dismissFunction)"
    }

    /**
     * Works like ErrorState's hash but starts from serverMessage's string hash; the constant true
     * hash keeps equal states hashing alike.
     */
    override fun hashCode(): Int {
        var result = serverMessage.hashCode()
        result = 31 * result + tryAgainButtonText
        // shouldPopBackStackOnDismiss is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + confirmFunction.hashCode()
        result = 31 * result + dismissFunction.hashCode()
        return result
    }
}
