// Stands in for the R8-renamed Preconditions of Google Play services (not served here):
// checkNotNull, which throws on a null reference and returns it otherwise.
package checks

object Checks {
    @JvmStatic
    fun <T : Any> ensureNotNull(reference: T?): T {
        if (reference == null) throw NullPointerException("null reference")
        return reference
    }
}
