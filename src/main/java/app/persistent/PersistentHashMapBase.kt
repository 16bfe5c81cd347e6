/*
 * Mutable hash map whose entries live in a trie rooted at root. Every write hands this map to the
 * trie call and stores the returned node as the new root. put and remove read removedValue back
 * after the trie call, and remove(key, value) reads size back, so the trie calls are expected to
 * write those fields through the map they receive. A null key hashes as 0.
 */
package app.persistent

import persistent.builder.HashMapBuilder
import persistent.util.DeltaCounter
import persistent.util.PersistentOwnership

abstract class PersistentHashMapBase : AbstractMutableMap<Any?, Any?>() {
    final override var size = 0
    lateinit var root: TrieNode
    var ownership: PersistentOwnership? = null
    var removedValue: Any? = null
    /**
     * Bumped by every updateSize call; iterators compare it with the count they saw when they were
     * created to detect changes made behind them.
     */
    var modCount = 0

    fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    final override fun clear(): Unit {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: Any?): Boolean {
        val hash = key.hashCode()
        return root.containsKey(hash, key, 0)
    }

    final override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
            val persistentMapEntryView = app.persistent.PersistentMapEntryView(0, this)
            return persistentMapEntryView
        }

    override fun get(key: Any?): Any? {
        val hash = key.hashCode()
        return root.get(hash, key, 0)
    }

    final override val keys: MutableSet<Any?>
        get() {
            val persistentMapEntryView = app.persistent.PersistentMapEntryView(1, this)
            return persistentMapEntryView
        }

    final override fun put(key: Any?, value: Any?): Any? {
        // Cleared first so that the returned value reflects only what the trie call stored during
        // this put.
        removedValue = null
        val hash = key.hashCode()
        val newRoot = root.put(hash, key, value, 0, this)
        root = newRoot
        val removedValueLocal = removedValue
        return removedValueLocal
    }

    final override fun putAll(from: Map<out Any?, Any?>) {
        val fromPersistentMap = from as? PersistentHashMap
        // A PersistentHashMap is merged trie to trie, and another map of this base type is first
        // built into one through HashMapBuilder. Any other map falls back to the inherited putAll,
        // which does one put per entry.
        val asThis = fromPersistentMap ?: (from as? PersistentHashMapBase)?.let { (it as HashMapBuilder).build() }
        if (asThis != null) {
            val counter = DeltaCounter()
            counter.count = 0
            val sizeBefore = size
            val newRoot = root.putAllFrom(asThis.node, 0, counter, this)
            root = newRoot
            // counter holds the number of keys already present here. For example, 3 existing
            // entries plus 4 incoming with 1 shared gives 4 + 3 - 1 = 6. If no new keys arrive,
            // size and modCount stay as they were.
            val newSize = asThis.size + sizeBefore - counter.count
            if (sizeBefore != newSize) {
                updateSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    final override fun remove(key: Any?, value: Any?): Boolean {
        val sizeBefore = size
        val hash = key.hashCode()
        val newRoot = root.remove(hash, key, value, 0, this)
        root = newRoot ?: TrieNode.EMPTY

        return sizeBefore != size
    }

    override fun remove(key: Any?): Any? {
        removedValue = null
        val hash = key.hashCode()
        val newRoot = root.removeKey(hash, key, 0, this)
        root = newRoot ?: TrieNode.EMPTY

        return removedValue
    }

    final override val values: MutableCollection<Any?>
        get() {
            val persistentMapEntryView = app.persistent.PersistentMapView(0, this)
            return persistentMapEntryView
        }
}
