/*
 * A function object that fails with IllegalStateException whenever a LifecycleOwner is requested.
 */
package app.ui.lifecycle

import androidx.lifecycle.LifecycleOwner

private object MissingLifecycleOwnerProvider : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner =
        error("CompositionLocal LocalLifecycleOwner not present")
}
