/*
 * Fail-fast mutable iterator over a PersistentHashMapBase. Each next checks the map's modCount and
 * records the key under the cursor. remove deletes that key through the map. If elements remain,
 * it then walks the new trie down to the upcoming key, so that iteration resumes there.
 */
package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import settings.ui.TrieBits

open class PersistentHashMapMutableIterator(private val map: PersistentHashMapBase, path: Array<TrieNodeSlot>) : TrieNodeBaseIterator(map.root, path), MutableIterator<Any?> {
    private var expectedModCount = map.modCount
    private var canRemove = false
    private var nextKey: Any? = null

    final override fun next(): Any? {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val slot = path[index]
        // The key sits at the slot's current buffer position and is read before super.next moves
        // the cursor on.
        val nextKey = slot.buffer[slot.index]
        this.nextKey = nextKey
        this.canRemove = true
        return super.next()
    }

    final override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        if (!hasNext()) {
            map.remove(nextKey)
        }
        else {
            if (!hasNext()) {
                throw NoSuchElementException()
            }

            // The upcoming key is captured before the removal, because the removal replaces the
            // map's root, and the old path may then point into stale buffers.
            val slot = path[index]
            val currentKey = slot.buffer[slot.index]
            map.remove(nextKey)
            seekAfterRemove(currentKey.hashCode(), map.root, currentKey, 0)
        }

        nextKey = null
        canRemove = false
        // Resynchronized so that this iterator's own removal does not trip the check in next.
        expectedModCount = map.modCount
    }

    // Rebuilds the path down to the given key after the map was modified.
    tailrec fun seekAfterRemove(hash: Int, node: TrieNode, key: Any?, index: Int) {
        // Past depth 6 the shift exceeds 30, so this level is scanned linearly in key/value steps
        // of 2 until the key is found.
        if (index * 5 > 30) {
            val slot = path[index]
            slot.reset(node.buffer.size, 0, node.buffer)
            while (path[index].buffer[path[index].index] != key) {
                path[index].index += 2
            }
            this.index = index
            return
        }
        // If this depth's bit marks an inline entry, the cursor stops on it. Otherwise this slot
        // is set at the child's position and the search descends one level.
        val bit = 1 shl TrieBits.indexSegment(hash, index * 5)
        if (node.hasBit(bit)) {
            val keyIndex = node.indexOf(bit)
            val slot = path[index]
            slot.reset(node.bitmap.countOneBits() * 2, keyIndex, node.buffer)
            this.index = index
        } else {
            val nodeIndex = node.indexOfNode(bit)
            val nextChild = node.nodeAt(nodeIndex)
            val slot = path[index]
            slot.reset(node.bitmap.countOneBits() * 2, nodeIndex, node.buffer)
            seekAfterRemove(hash, nextChild, key, index + 1)
        }
    }
}
