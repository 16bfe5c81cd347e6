/*
 * Holds one fixed key and value as a read-only Map.Entry. It counts as equal to any Map.Entry with
 * an equal key and value, and a null key or value hashes as 0.
 */
package app.persistent

open class ImmutableMapEntry(
    final override val key: Any?,
    override val value: Any?,
) : Map.Entry<Any?, Any?> {

    final override fun equals(other: Any?): Boolean {
        val otherEntry = other as? Map.Entry<*, *> ?: return false
        return otherEntry.key == key && otherEntry.value == value
    }

    final override fun hashCode(): Int {
        return (key.hashCode()) xor (value.hashCode())
    }

    final override fun toString(): String {
        return "$key=$value"
    }
}
