/*
 * Suspend block that scrolls scrollState by the distance between a stored target offset and the
 * position's current offset. It reads the IntRef only when it runs, so it uses whatever value was
 * last written there.
 */
package app.ui4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import scrolling.ScrollPosition
import util.scrollToOffset

class ItemClickCoroutine(
    val label: ScrollPosition, val scrollState: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = scrollState.element
        val position = label
        // With target 300 and current offset 120, scrollToOffset receives 180.
        scrollToOffset(position, target - position.offset.current())
    }
}
