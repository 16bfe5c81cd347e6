/*
 * Dialog state for a server error, holding a raw message string instead of resource ids. Equality,
 * hashing and toString all use the same four fields.
 */
package settings.state

class ServerErrorViewState(
    val tryAgainButtonText: Int,
    val serverMessage: String,
    val confirmFunction: () -> Unit,
    val shouldPopBackStackOnDismiss: Boolean,
) : DialogViewState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ServerErrorViewState &&
                serverMessage == other.serverMessage &&
                tryAgainButtonText == other.tryAgainButtonText &&
                shouldPopBackStackOnDismiss == other.shouldPopBackStackOnDismiss &&
                confirmFunction.equals(other.confirmFunction)
    }

    override fun hashCode(): Int {
        // The hash starts from the message hash. The button text Int is then added raw, and the
        // Boolean and callback hashes are folded in after it, each with multiplier 31.
        var result = serverMessage.hashCode()
        result = 31 * result + tryAgainButtonText
        result = 31 * result + shouldPopBackStackOnDismiss.hashCode()
        result = 31 * result + confirmFunction.hashCode()
        // dismissFunction is always null and adds 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // The output always ends with a literal dismissFunction=null, even though the class has no
        // such field.
        return "ServerError(" +
                "serverMessage=$serverMessage, " +
                "tryAgainButtonText=$tryAgainButtonText, " +
                "shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, " +
                "confirmFunction=$confirmFunction, " +
                "dismissFunction=null)"
    }
}
