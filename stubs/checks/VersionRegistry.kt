// Stands in for Play services' LibraryVersion (library versions read from the APK's properties):
// no library version is known here.
package checks

class VersionRegistry {
    fun lookup(@Suppress("UNUSED_PARAMETER") library: String): String = "UNKNOWN"

    companion object {
        @JvmField
        val shared = VersionRegistry()
    }
}
