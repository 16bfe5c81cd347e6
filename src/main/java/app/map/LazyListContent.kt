/*
 * Emits one LazyColumn entry per element of a list, and each entry's content is the caller's
 * lambda applied to that element. The variant number only picks items versus itemsIndexed, and the
 * index is never used.
 */
package app.map

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed

/**
 * Fills a LazyColumn with the entries of [pendingPointers]; [slideContent] selects the variant.
 */
internal class LazyListContent(
    private val slideContent: Int,
    private val pendingPointers: List<Any?>?,
    private val pinnedOffset: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(taskIdentifier: LazyListScope) {
        // A null list throws in every branch: variant 1 throws IllegalArgumentException with
        // "Required value was null.", and the others throw NullPointerException from !!.
        when (slideContent) {
            0 -> {
                taskIdentifier.items(pendingPointers!!) { item ->
                    pinnedOffset(item)
                }
            }
            1 -> {
                pendingPointers?.let {
                    taskIdentifier.itemsIndexed(it) { _, item ->
                        pinnedOffset(item)
                    }
                } ?: throw IllegalArgumentException("Required value was null.")
            }
            2 -> {
                taskIdentifier.itemsIndexed(pendingPointers!!) { _, item ->
                    pinnedOffset(item)
                }
            }
            else -> {
                taskIdentifier.itemsIndexed(pendingPointers!!) { _, item ->
                    pinnedOffset(item)
                }
            }
        }
    }
}
