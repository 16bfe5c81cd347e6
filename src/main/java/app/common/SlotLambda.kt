package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A slot that hands its Boolean argument on to [content], a composable lambda taking the same
 * Boolean (a screen's system-bar slot, for instance). [kind] selects the variant; 9 (and every
 * other value) forwards it unchanged.
 */
class SlotLambda(val content: Any?, val kind: Int) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(value: Boolean, composer: Composer, changed: Int) {
        when (kind) {
            else -> (content as ComposableLambda).invoke(value, composer, changed and 0xE)
        }
    }
}
