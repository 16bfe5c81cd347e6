package lambdas

import app.experience.StateUpdateActions
import app.feature.ui.ResultCallback

/**
 * The kinds of the merged dispatcher in CallbackDispatcher.kt (not yet in the build) that the
 * built code constructs: 2 hands an upload's failure of the experience editor to its
 * StateUpdateActions, 9 a cover upload's failure of the cover editor to its ResultCallback.
 * Move these branches into CallbackDispatcher.kt and delete this file once that file compiles.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            (target as StateUpdateActions).invoke(value as Throwable)
            Unit
        }
        9 -> {
            (target as ResultCallback).invoke(value as Throwable)
            Unit
        }
        else -> throw UnsupportedOperationException("CallbackDispatcher kind $kind is in CallbackDispatcher.kt")
    }
}
