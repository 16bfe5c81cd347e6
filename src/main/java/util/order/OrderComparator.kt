/*
 * Provides shared comparator constants that sort Comparable values in natural or reversed order.
 */
package util.order

/** Order 0 compares in natural order, any other value in reverse order. */
class OrderComparator(private val order: Int) : Comparator<Any> {

    companion object {

        @JvmField
        val ASCENDING = OrderComparator(0)

        @JvmField
        val DESCENDING = OrderComparator(1)

    }

    override fun compare(a: Any, b: Any): Int {
        return when (order) {
            // Both values must be Comparable and of mutually comparable types, or the unchecked
            // casts and compareTo throw ClassCastException.
            0 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            else -> (b as Comparable<Any>).compareTo(a as Comparable<Any>)
        }
    }

    /**
     * Returns the shared constant of the opposite order, so DESCENDING.reversed() is ASCENDING.
     * Any nonzero order maps to ASCENDING.
     */
    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

}
