/*
 * Reads the element at the given index, which throws when the index is out of range, and returns
 * null for every kind.
 */
package app.ticket

internal class ListIndexLookup(
    private val items: List<*>, private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                items[index]
            }

            1 -> {
                items[index]
            }

            else -> {
                items[index]
            }
        }
        return null
    }
}
