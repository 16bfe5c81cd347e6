// Stands in for the R8-renamed Preconditions of Google Play services (not served here):
// checkArgument(expression, message), its arguments in R8's order.
package checks

object Preconditions {
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        require(expression) { message }
    }
}
