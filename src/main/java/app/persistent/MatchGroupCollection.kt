/*
 * Presents one of two sources as a read-only collection, chosen by kind. With kind 0 it wraps a
 * PersistentHashMap and answers size, membership and iteration from that map's trie. With any
 * other kind it wraps a MatchResultImpl and yields one entry per regex capture group, each built
 * by getGroup from the underlying matcher only when iteration reaches it.
 */
package app.persistent

import regex.MatchResultImpl
import settings.ui.IntRangeUtils

class MatchGroupCollection(private val kind: Int, private val source: Any) : AbstractCollection<Any?>() {

    override val size: Int
        get() {
            when (kind) {
                0 -> {
                    return (source as PersistentHashMap).size
                }
                else ->{
                    // groupCount does not include group 0, the whole match, so one is added.
                    return (source as MatchResultImpl).matcher.groupCount() + 1
                }
            }
        }

    override fun contains(element: Any?): Boolean {
        when (kind) {
            0 -> {
                return (source as PersistentHashMap).containsValue(element)
            }
            else -> {
                return if (element != null && element !is MatchGroup) false else super.contains(element)
            }
        }

    }

    override fun isEmpty(): Boolean {
        when (kind) {
            1 -> {
                // For kind 1 the collection wraps a match, which always has group 0, so it is
                // never empty.
                return false
            }

            else -> {
                return super.isEmpty()
            }
        }
    }

    fun getGroup(index: Int): MatchGroup? {
        val owner = source as MatchResultImpl
        val matcher = owner.matcher
        val range = IntRangeUtils.range(matcher.start(index), matcher.end(index))
        // A group that took no part in the match reports a start of -1, so its slot yields null
        // instead of a MatchGroup.
        return if (range.first >= 0) {
                val group = owner.matcher.group(index)
                MatchGroup(group, range)
            } else {
                null
            }
    }

    override fun iterator(): kotlin.collections.Iterator<Any?> {
        when (kind) {
            0 -> {
                val owner1 = source as PersistentHashMap
                val array = Array<TrieNodeSlot>(8) { TypedTrieNodeSlot(2) }
                val owner2 = owner1.node
                val result = app.persistent.PersistentHashMapIterator(owner2, array)
                return result
            }

            else -> {
                val groupIndices = IntRange(0, size - 1)
                return groupIndices.asSequence().map { getGroup(it) }.iterator()
            }
        }
    }
}
