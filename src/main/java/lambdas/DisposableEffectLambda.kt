/*
 * Runs as a Compose disposable effect body: it stores the given launcher on its owner and returns
 * a DisposableEffectResult tied to that owner.
 */
package lambdas

import androidx.compose.runtime.DisposableEffectScope
import launching.ActivityLauncher

class DisposableEffectLambda(
    private val owner: LauncherHolder,
    private val listener: ActivityLauncher,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Both branches store the listener the same way; kind 0 passes 0 to the result and any other
     * kind passes 1.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as DisposableEffectScope)
            owner.launcher = listener
            DisposableEffectResult(owner, 0)
        }
        else -> {
            (value as DisposableEffectScope)
            owner.launcher = listener
            DisposableEffectResult(owner, 1)
        }
    }
}
