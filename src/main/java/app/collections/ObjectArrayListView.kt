/*
 * Exposes an ObjectArrayList as a standard MutableList by forwarding each operation to the backing
 * list or reading and writing its elements array directly. Iterators are ObjectArrayListIterator
 * and sublists are ObjectArraySubList, both built on this view, so their edits also pass through
 * here to the backing list.
 */
package app.collections

import app.ui3.checkElementIndex
import app.ui3.checkSubListRange

class ObjectArrayListView(val backingList: ObjectArrayList) : MutableList<Any?> {
    override val size: Int get() = backingList.size

    override fun add(index: Int, element: Any?) {
        backingList.insert(index, element)
    }

    override fun add(element: Any?): Boolean {
        backingList.append(element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean = backingList.insertCollection(index, elements)

    /**
     * Appends by inserting at the current size; an empty collection returns false and leaves the
     * list unchanged.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = backingList.insertCollection(backingList.size, elements)

    override fun clear() = backingList.clear()

    override fun contains(element: Any?): Boolean = backingList.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        val backingList = backingList
        for (value in elements) {
            if (!backingList.contains(value)) return false
        }
        return true
    }

    override fun get(index: Int): Any? {
        checkElementIndex(index)
        // Reads the backing array directly, where a slot is only meaningful for an index below the
        // backing list's size.
        return backingList.elements[index]
    }

    override fun indexOf(element: Any?): Int = backingList.indexOf(element)

    override fun isEmpty(): Boolean = backingList.isEmpty

    override fun iterator(): MutableIterator<Any?> = ObjectArrayListIterator(this, 0)

    /**
     * Scans from the last live slot downwards so the highest matching index is returned.
     */
    override fun lastIndexOf(element: Any?): Int {
        val backingList = backingList
        val elements = backingList.elements
        for (i in backingList.size - 1 downTo 0) {
            if (element == elements[i]) return i
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> = ObjectArrayListIterator(this, 0)

    override fun remove(element: Any?): Boolean = backingList.remove(element)

    /**
     * Each value in elements removes only its first occurrence, so a value present twice in the
     * list but once in elements leaves one copy; the result compares sizes before and after.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        val backingList = backingList
        if (!elements.isEmpty()) {
            val oldSize = backingList.size
            for (value in elements) backingList.remove(value)
            if (oldSize != backingList.size) return true
        }
        return false
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val backingList = backingList
        val oldSize = backingList.size
        // Walks from the end so each removeAt shifts only slots already visited; e.g. [a, b, c]
        // retaining {a} removes c at 2, then b at 1.
        for (i in oldSize - 1 downTo 0) {
            if (backingList.elements[i] !in elements) {
                backingList.removeAt(i)
            }
        }
        return oldSize != backingList.size
    }

    override fun set(index: Int, element: Any?): Any? {
        checkElementIndex(index)
        val old = backingList.elements[index]
        // Overwrites the slot in place; size and the other slots are unchanged.
        backingList.elements[index] = element
        return old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        checkSubListRange(fromIndex, toIndex)
        return ObjectArraySubList(fromIndex, toIndex, this)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> = ObjectArrayListIterator(this, index)

    override fun removeAt(index: Int): Any? {
        checkElementIndex(index)
        return backingList.removeAt(index)
    }
}
