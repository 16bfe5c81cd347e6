// Stands in for the R8-renamed surface of kotlin.collections (renamed to package bd) and hands on
// to it.
package bd

/** kotlin.collections.MapsKt. */
object B_2 {
    /** toMap(map): a copy of the map. */
    fun p(map: Map<*, *>): Map<Any?, Any?> = map.toMap()

    /**
     * mapCapacity(expectedSize): the initial capacity of a hash map that holds expectedSize
     * entries without rehashing (the stdlib's function is internal, so its rule is restated).
     */
    fun e(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl (Int.SIZE_BITS - 2)) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

    /** getValue(map, key). */
    fun <K, V> c(key: K, map: Map<K, V>): V = map.getValue(key)
}

/** kotlin.collections.ArraysKt: B = toList. */
object k_2 {
    fun <T> B(array: Array<out T>): List<T> = array.toList()
}

/** kotlin.collections.AbstractList (the list that MatchResult.groupValues hands out). */
typealias C_2 = kotlin.collections.AbstractList<Any?>
