/*
 * Chooses system bar colors from the theme inside a composition, and runs a coroutine block
 * directly on the calling thread. SystemBarStyle leaves applyStyle to subclasses, which receive
 * both bar styles, the window, a view and two dark flags; configureWindow is an optional hook.
 * resolveColors takes the status and navigation colors from overrides or the palette and remembers
 * the resulting ColorSchemeResult across recompositions. runUndispatched invokes a block and turns
 * its result into the coroutine's completion state.
 */
package app.ui3

import android.view.View
import android.view.Window
import app.colors.ColorSchemeResult
import app.colors.ContentLocals
import app.colors.Palette
import app.colors.ThemeLocals
import app.payment.Composer
import app.payment.ComposerEmpty
import app.compose.ComposerRuntime
import app.core.CoroutineBuildersKt
import app.core.FailureResult
import app.graphics.ColorValue
import app.graphics.GraphicsHelpers
import app.system.BarStyle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import tracing.CoroutineScopeHolder
import D0.changedLong

abstract class SystemBarStyle {
    /**
     * The default does nothing, so only subclasses that need window setup override it.
     */
    open fun configureWindow(window: Window) {}

    abstract fun applyStyle(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        darkStatusBar: Boolean,
        darkNavigationBar: Boolean
    )

    companion object {
        @JvmStatic
        fun resolveColors(
            statusBarColorOverride: Long,
            navigationBarColorOverride: Long,
            composer: Composer?,
            changed: Int,
            defaultMask: Int
        ): ColorSchemeResult {
            var statusColor = statusBarColorOverride
            var navigationColor = navigationBarColorOverride
            // Unset arguments fall back to the current theme palette
            if ((defaultMask and 1) != 0) {
                val paletteKey = ThemeLocals.palette
                statusColor = ((composer as ComposerRuntime).consume(paletteKey) as Palette).mainColor()
            }
            if ((defaultMask and 2) != 0) {
                val paletteKey = ThemeLocals.palette
                navigationColor = ColorValue.withAlpha(0.6f, ((composer as ComposerRuntime).consume(paletteKey) as Palette).textColor())
            }
            val paletteKey = ThemeLocals.palette
            // A null composer, or one of another type, fails this cast.
            val composerImpl = composer as ComposerRuntime
            val textColor: Long = (composerImpl.consume(paletteKey) as Palette).textColor()
            val contentColor: Long = (composerImpl.consume(ContentLocals.contentColor) as ColorValue).value
            if ((composerImpl.consume(paletteKey) as Palette).isLight()) {
                GraphicsHelpers.toArgb(contentColor)
            } else {
                GraphicsHelpers.toArgb(contentColor)
            }
            // The disabled color is the palette text color at 0.38 alpha.
            val disabledColor: Long = ColorValue.withAlpha(0.38f, textColor)
            // The three colors are the remember keys. If any differs from the previous
            // composition, a new ColorSchemeResult is stored; otherwise the earlier instance is
            // returned, so callers get a stable object while the colors stay the same.
            val invalid: Boolean = composerImpl.changedLong(statusColor) or
                composerImpl.changedLong(navigationColor) or
                composerImpl.changedLong(disabledColor)
            var remembered: Any? = composerImpl.rememberedValue()
            if (invalid || remembered === ComposerEmpty.marker) {
                val colors = ColorSchemeResult(statusColor, navigationColor, disabledColor)
                composerImpl.updateRememberedValue(colors)
                remembered = colors
            }
            return remembered as ColorSchemeResult
        }

        // Runs the block in place and completes the coroutine at once unless the block suspended
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runUndispatched(
            coroutine: CoroutineScopeHolder?,
            receiver: CoroutineScopeHolder?,
            block: Function2<*, *, *>?
        ): Any? {
            var result: Any?
            try {
                // The block receives receiver first and the coroutine second. Any throwable it
                // raises becomes a FailureResult instead of propagating.
                result = (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
            } catch (exception: Throwable) {
                result = FailureResult(exception, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // A block that suspended returns COROUTINE_SUSPENDED unchanged, and the coroutine is
            // left to complete later.
            if (result !== outcome) {
                // The coroutine must be non-null once the block has returned without suspending.
                val state = coroutine!!.makeCompletingOnce(result)
                // When completion has to wait for child jobs, COROUTINE_SUSPENDED is returned.
                // Otherwise a failed state rethrows its cause, and any other state is unboxed and
                // returned.
                if (state !== CoroutineBuildersKt.COMPLETING_WAITING_CHILDREN) {
                    coroutine.afterCompletionUndispatched()
                    if (state is FailureResult) {
                        throw state.cause
                    }
                    outcome = CoroutineBuildersKt.unboxState(state)
                }
            }
            return outcome
        }
    }
}
