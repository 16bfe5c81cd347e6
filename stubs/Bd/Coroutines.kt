// Stands in for the R8-renamed surface of kotlinx.coroutines (renamed to package Bd) and hands on
// to it.
package Bd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines.CoroutineScope. */
typealias C_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.BuildersKt. */
object F_2 {
    /**
     * launch$default(scope, context, block, mask): mask bit 1 takes the default (empty) context,
     * bit 2 the default start. block is a suspend lambda object (CoroutineScope.() -> Unit).
     */
    @Suppress("UNCHECKED_CAST")
    fun v(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit,
        )
}

/** The exception an exhaustive when throws when no branch matches (kotlin.NoWhenBranchMatchedException). */
@Suppress("UNUSED_PARAMETER")
fun u_2(kind: Int): Throwable = NoWhenBranchMatchedException()
