/*
 * Depth-first cursor over a trie. path holds one slot per depth: its first size positions are
 * inline key/value entries, and its later buffer positions are child nodes. The constructor loads
 * the root and calls advance, so the cursor starts on an unread entry, or hasNext is false for an
 * empty trie. next takes the element from the current slot and advances again.
 */
package app.persistent

abstract class TrieNodeBaseIterator(root: TrieNode, val path: Array<TrieNodeSlot>) : Iterator<Any?> {
    var hasNext = true
    var index = 0

    init {
        val parentBuffer = root.buffer
        path[0].reset(root.bitmap.countOneBits() * 2, 0, parentBuffer)
        index = 0
        advance()
    }

    fun advance() {
        val currentIndex = index
        val slot = path[currentIndex]

        // The cursor moves only once the current slot's inline entries are used up. It first
        // searches downward; if that finds nothing, it pops up a level, clearing that slot and
        // stepping the parent past the child.
        if (slot.index >= slot.size) {
            var found = false
            var depth = currentIndex
            while (depth > -1) {
                var leafIndex = findLeafFrom(depth)

                if (leafIndex == -1) {
                    val currentSlot = path[depth]
                    if (currentSlot.index < currentSlot.buffer.size) {
                        currentSlot.index++
                        leafIndex = findLeafFrom(depth)
                    }
                }

                if (leafIndex != -1) {
                    index = leafIndex
                    found = true
                    break
                } else {
                    if (depth > 0) {
                        val parentSlot = path[depth - 1]
                        parentSlot.index++
                    }
                    path[depth].reset(0, 0, TrieNode.EMPTY.buffer)
                    depth--
                }
            }

            if (!found) {
                hasNext = false
            }
        }
    }

    fun findLeafFrom(startIndex: Int): Int {
        var index = startIndex
        val slot = path[index]

        if (slot.index < slot.size) {
            return index
        }
        if (slot.index < slot.buffer.size) {
            // Positions past size hold child nodes, so this child is loaded into the next depth's
            // slot and searched there.
            val child = slot.buffer[slot.index] as TrieNode
            val nextSlot = path[index + 1]
            // The deepest level is read over its whole buffer instead of by its bitmap.
            if (index == 6) {
                nextSlot.reset(child.buffer.size, 0, child.buffer)
            } else {
                nextSlot.reset(child.bitmap.countOneBits() * 2, 0, child.buffer)
            }
            return findLeafFrom(index + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean = hasNext

    override fun next(): Any? {
        if (!hasNext) {
            throw NoSuchElementException()
        }
        val slot = path[index]
        val element = slot.next()
        advance()
        return element
    }
}
