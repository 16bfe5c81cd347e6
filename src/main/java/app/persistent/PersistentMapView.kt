/*
 * Values collection over one of two owners, chosen by kind: kind 0 reads a PersistentHashMapBase
 * and iterates its trie, and any other kind reads a PersistentMapBuilder. Size, membership and
 * clear go straight to the owner, removals for kind 1 call prepare on the builder first, and
 * adding is refused.
 */
package app.persistent

import builders.PersistentMapBuilder
import builders.PersistentMapBuilderIterator

class PersistentMapView(private val kind: Int, private val owner: Any) : AbstractMutableCollection<Any?>() {
    override fun add(element: kotlin.Any?): Boolean {
        // A value alone has no key to be stored under, so adding always throws.
        throw kotlin.UnsupportedOperationException()
    }

    override fun addAll(elements: kotlin.collections.Collection<kotlin.Any?>): Boolean {
        when(kind) {
            // For other kinds the inherited addAll calls add for each element, so a non-empty
            // collection still throws and an empty one returns false.
            1 -> throw kotlin.UnsupportedOperationException()
            else -> return super.addAll(elements)
        }
    }

    override fun clear() {
        when(kind) {
            0-> (owner as PersistentHashMapBase).clear()
            else -> (owner as PersistentMapBuilder).clear()
        }
    }

    override val size: Int
        get() {
            when(kind) {
                0-> return (owner as PersistentHashMapBase).size
                else -> return (owner as PersistentMapBuilder).size
            }
        }

    override fun contains(element: kotlin.Any?): Boolean {
        when(kind) {
            0->return (owner as PersistentHashMapBase).containsValue(element)
            else -> return (owner as PersistentMapBuilder).containsValue(element)
        }
    }

    override fun isEmpty(): Boolean {
        when(kind){
            // Other kinds use the inherited check, which compares size with zero.
            1 -> return (owner as PersistentMapBuilder).isEmpty()
            else -> return super.isEmpty()
        }
    }

    override fun iterator(): kotlin.collections.MutableIterator<kotlin.Any?> {
        when (kind) {
            0 -> {
                val owner0 = owner as PersistentHashMapBase
                // One slot per trie depth, 8 in all; the iterator reuses them as its cursor path.
                val array = Array<TrieNodeSlot>(8) {
                    TypedTrieNodeSlot(2)
                }
                val result = app.persistent.PersistentHashMapValuesIterator(owner0, array)
                return result
            }
            else->{
                val owner2 =this.owner as PersistentMapBuilder
                val result2 = PersistentMapBuilderIterator(owner2, 2)
                return result2
            }
        }

    }
    override fun remove(element: kotlin.Any?) : Boolean {
        when(kind) {
            1-> {
                val owner1 = this.owner as PersistentMapBuilder
                // prepare is called before indexOfValue. Only the first matching index is removed,
                // so just one entry goes even when several keys hold this value.
                owner1.prepare()
                val index = owner1.indexOfValue(element)
                return if (index < 0) {
                    false
                } else {
                    owner1.removeAt(index)
                    true
                }
            }
            else-> {
                // The inherited remove walks this view's iterator and removes the first equal
                // value through it.
                return super.remove(element)
            }
        }
    }

    override fun removeAll(elements: kotlin.collections.Collection<kotlin.Any?>): Boolean {
        when(kind){
            1-> {
                val owner1 =  owner as  PersistentMapBuilder
                // prepare is called before the inherited removeAll, which removes elements through
                // this view's iterator.
                owner1.prepare()
                return super.removeAll(elements)
            }
            else -> return super.removeAll(elements)
        }
    }

    override fun retainAll(elements: kotlin.collections.Collection<kotlin.Any?>): Boolean {
        when(kind){
            1-> {
                val owner1 =  owner as  PersistentMapBuilder
                owner1.prepare()
                return super.retainAll(elements)
            }
            else -> return super.retainAll(elements)
        }
    }
}
