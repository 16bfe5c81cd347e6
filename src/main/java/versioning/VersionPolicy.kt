package versioning

/** Compares this app's version with another: -1 older, 0 the same, 1 newer. */
interface VersionPolicy {

    fun compareVersions(version: String): Int
}
