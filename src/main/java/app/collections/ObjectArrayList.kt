/*
 * Keeps a growable list of references in an array whose first size slots hold the elements.
 * Insertions call ensureCapacity first, shift the tail right with copyInto, then write the new
 * values; removals shift the tail left and null the slots they vacate so dropped references can be
 * collected. asList hands out one cached ObjectArrayListView that reads and writes this same array
 * and size, so a change made through either one is seen by both.
 */
package app.collections

import java.util.RandomAccess
import kotlin.math.max

/**
 * An ArrayList-like list backed by an array of references.
 */
class ObjectArrayList(initialElements: Array<Any?>) : RandomAccess {
    /**
     * Backing array whose length is the capacity and may exceed size; ensureCapacity replaces it
     * with a larger copy, so a reference taken before an insertion may no longer be the live
     * array.
     */
    var elements = initialElements
    var view: ObjectArrayListView? = null

    /**
     * Starts at 0 whatever the length of initialElements, so the given array only supplies
     * starting capacity, not contents.
     */
    var size: Int = 0

    val isEmpty: Boolean get() = this.size == 0

    val isNotEmpty: Boolean get() = !isEmpty

    fun insert(index: Int, element: Any?) {
        ensureCapacity(this.size + 1)

        // Inserting at the end moves nothing; otherwise slots index..size-1 move one place right,
        // e.g. size 3 and index 1 moves slots 1..2 to 2..3 before slot 1 is written.
        if (index != this.size) {
            elements.copyInto(elements, index + 1, index, this.size)
        }
        elements[index] = element
        this.size += 1
    }

    fun append(element: Any?) {
        ensureCapacity(this.size + 1)

        elements[this.size++] = element
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun indexOf(element: Any?): Int {
        val c = this.size
        if (c > 0) {
            val e = elements
            // Compares with ==, so equals decides a match and null finds the first null slot; the
            // first match wins.
            for (index in 0 until this.size) {
                if (element == e[index])
                    return index
            }
        }
        return -1
    }


    /**
     * Removes the half-open range [fromIndex, toIndex); an empty or inverted range changes
     * nothing. E.g. size 5 and range 1..3 copies slots 3..4 to 1..2, nulls slots 3..4 and sets
     * size to 3.
     */
    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex > fromIndex) {
            if (toIndex < this.size) {
                elements.copyInto(elements, fromIndex, toIndex, this.size)
            }

            val itemsRemoved = toIndex - fromIndex
            val newSize = this.size - itemsRemoved

            // release references to removed elements if any
            val resetRangeStart = newSize // inclusive
            val resetRangeEnd = this.size // exclusive
            for (i in resetRangeStart until resetRangeEnd) {
                elements[i] = null
            }
            this.size = newSize
        }
    }

    fun removeAt(index: Int): Any? {
        val old = elements[index]
        // Removing the last element needs no shift; in every case the old last slot, now a
        // duplicate or the removed value, is nulled after size drops.
        if (index != this.size - 1) {
            elements.copyInto(elements, index, index + 1, this.size)
        }
        this.size -= 1
        elements[this.size] = null
        return old
    }

    fun contains(element: Any?): Boolean {
        val lastIndex = this.size - 1
        if (lastIndex >= 0) {
            for (i in 0..lastIndex) {
                if (elements[i] == element) return true
            }
        }
        return false
    }


    fun clear() {
        // nullify all elements
        for (i in size - 1 downTo 0) {
            elements[i] = null
        }
        size = 0 // clear
    }

    /**
     * Copies the first other.size slots of other's array into the gap opened at index; other
     * itself is left as it was.
     */
    fun insertAllFrom(index: Int, other: ObjectArrayList) {
        if (other.isEmpty) return
        ensureCapacity(this.size + other.size)
        if (index != this.size) {
            elements.copyInto(elements, index + other.size, index, this.size)
        }
        other.elements.copyInto(elements, index, 0, other.size)
        this.size += other.size
    }

    fun insertFromList(list: List<Any?>, index: Int) {
        if (list.isEmpty()) return
        ensureCapacity(this.size + list.size)
        if (index != this.size) {
            elements.copyInto(elements, index + list.size, index, this.size)
        }
        for (i in list.indices) {
            elements[index + i] = list[i]
        }
        this.size += list.size
    }

    fun insertCollection(index: Int, collection: Collection<Any?>): Boolean {
        if (collection.isEmpty()) return false
        ensureCapacity(this.size + collection.size)
        if (index != this.size) {
            elements.copyInto(elements, index + collection.size, index, this.size)
        }
        // Values are written in the collection's iteration order, starting at index.
        for ((i, value) in collection.withIndex()) {
            elements[index + i] = value
        }
        this.size += collection.size
        return true
    }

    fun sort(comparator: Comparator<Any?>) {
        // Sorts only the live slots, so the unused tail of the array is never passed to the
        // comparator.
        elements.sortWith(comparator, 0, this.size)
    }

    fun asList(): MutableList<Any?> {
        if (view == null) view = ObjectArrayListView(this)
        return view!!
    }

    /**
     * Grows to at least double the current capacity so repeated appends stay cheap; e.g. capacity
     * 4 and minCapacity 5 gives 8, while capacity 0 gives exactly minCapacity.
     */
    fun ensureCapacity(minCapacity: Int) {
        if (elements.size < minCapacity) {
            val newCapacity = max(minCapacity, elements.size * 2)
            elements = elements.copyOf(newCapacity)
        }
    }

}
