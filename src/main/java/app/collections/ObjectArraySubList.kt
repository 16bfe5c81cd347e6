/*
 * Presents the parent list's range [offset, endIndex) as a MutableList by adding offset to each
 * index and forwarding to the parent. endIndex is the only mutable state: every add or remove made
 * through this sublist adjusts it, so size stays endIndex minus offset. Changes made to the parent
 * by other paths do not update endIndex.
 */
package app.collections

import app.ui3.checkElementIndex
import app.ui3.checkSubListRange

class ObjectArraySubList(
    private val offset: Int, private var endIndex: Int,
    private val parent: MutableList<Any?>
) : MutableList<Any?> {
    override val size: Int
        get() = endIndex - offset

    /**
     * Inserts into the parent at endIndex, just past the range, then widens the range by the
     * collection's size.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        parent.addAll(endIndex, elements)
        endIndex += elements.size
        return elements.isNotEmpty()
    }

    override fun clear() {
        // Removes from the top down so the parent indices still to be removed do not shift.
        for (i in endIndex - 1 downTo offset) {
            parent.removeAt(i)
        }
        endIndex = offset
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        parent.addAll(index + offset, elements)
        endIndex += elements.size
        return elements.isNotEmpty()
    }

    override fun add(index: Int, element: Any?) {
        parent.add(index + offset, element)
        endIndex++
    }

    override fun removeAt(index: Int): Any? {
        checkElementIndex(index)
        // index is relative to the sublist and becomes a parent index by adding offset.
        val removed = parent.removeAt(index + offset)
        endIndex--
        return removed
    }

    override fun set(index: Int, element: Any?): Any? {
        checkElementIndex(index)
        return parent.set(index + offset, element)
    }

    override fun add(element: Any?): Boolean {
        // Inserts at the current end, then the post-increment widens the range to include the new
        // element.
        parent.add(endIndex++, element)
        return true
    }

    override fun contains(element: Any?): Boolean {
        for (i in offset until endIndex) {
            if (parent[i] == element) return true
        }
        return false
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (value in elements) {
            if (value !in this) return false
        }
        return true
    }

    override fun isEmpty(): Boolean = offset == endIndex

    override fun remove(element: Any?): Boolean {
        // Only the first match inside the range is removed; equal elements in the parent outside
        // the range are ignored.
        for (i in offset until endIndex) {
            if (parent[i] == element) {
                parent.removeAt(i)
                endIndex--
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val oldSize = endIndex
        for (value in elements) remove(value)
        return oldSize != endIndex
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val oldSize = endIndex
        // Goes from the end downwards so removing a slot never shifts a slot not yet checked.
        for (i in endIndex - 1 downTo offset) {
            if (parent[i] !in elements) {
                parent.removeAt(i)
                endIndex--
            }
        }
        return oldSize != endIndex
    }

    override fun get(index: Int): Any? {
        checkElementIndex(index)
        return parent[index + offset]
    }

    override fun indexOf(element: Any?): Int {
        val endIndex = endIndex
        val startIndex = offset
        for (i in startIndex until endIndex) {
            // Converts the parent index back to one relative to this sublist.
            if (parent[i] == element) return i - startIndex
        }
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        for (i in endIndex - 1 downTo offset) {
            if (parent[i] == element) return i - offset
        }
        return -1
    }

    override fun iterator(): MutableIterator<Any?> = ObjectArrayListIterator(this, 0)

    override fun listIterator(): MutableListIterator<Any?> = ObjectArrayListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<Any?> = ObjectArrayListIterator(this, index)

    /**
     * The nested sublist uses indices relative to this one and has this as its parent, so offsets
     * add up; e.g. offset 2 here and subList(1, 3) reads parent slots 3 and 4.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        checkSubListRange(fromIndex, toIndex)
        return ObjectArraySubList(fromIndex, toIndex, this)
    }
}
