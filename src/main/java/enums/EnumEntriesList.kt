package enums

import java.io.Serializable

private class EnumEntriesList<E : Enum<E>>(private val entries: Array<out E>) : AbstractList<E>(),
    EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: @UnsafeVariance E): Boolean {
        // Check by ordinal: the entry at the element's ordinal must be the element itself.
        return entries.getOrNull(element.ordinal) === element
    }

    /**
     * Negative or too-large indexes throw instead of returning null.
     */
    override fun get(index: Int): E {
        return entries.getOrElse(index) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    override fun indexOf(element: @UnsafeVariance E): Int {
        val ordinal = element.ordinal
        // This uses the same ordinal check as `contains`
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each entry appears only once, so the last index always equals the first.
     */
    override fun lastIndexOf(element: @UnsafeVariance E): Int = indexOf(element)
}
