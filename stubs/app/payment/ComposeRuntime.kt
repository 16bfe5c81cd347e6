// Stands in for the Jetpack Compose runtime (androidx.compose.runtime) classes that the app's code
// names in package app.payment, and hands on to them. The static helpers (ComposeUpdater) are the
// Java class beside this file.
@file:OptIn(InternalComposeApi::class)

package app.payment

import androidx.compose.runtime.InternalComposeApi

typealias Composer = androidx.compose.runtime.Composer

/** ComposerImpl, internal in the runtime: the Composer interface (extensions in D0). */
typealias ComposerImpl = androidx.compose.runtime.Composer

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableIntState = androidx.compose.runtime.MutableIntState

/** CompositionScopedCoroutineScopeCanceller: the holder that rememberCoroutineScope remembers. */
typealias CoroutineScopeHolder = D0.A_2

/** What ComposerImpl.currentCompositionLocalMap returns. */
typealias CompositionContext = androidx.compose.runtime.CompositionLocalMap

/** Composer.Companion: Empty is the value of a slot that holds nothing yet. */
object ComposerKeys {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val empty: Any = Empty

    @JvmField
    val a: Any = Empty
}

/** Composer.Empty. */
object ComposerEmpty {
    @JvmField
    val marker: Any = androidx.compose.runtime.Composer.Empty
}

/** MutableFloatState (the cover progress of the profile header, a fading alpha). */
typealias AnimatedView = androidx.compose.runtime.MutableFloatState

/** MutableFloatState.floatValue's setter. */
fun androidx.compose.runtime.MutableFloatState.setProgress(value: Float) {
    floatValue = value
}

/** MutableFloatState.floatValue, where the value is an alpha. */
var androidx.compose.runtime.MutableFloatState.alpha: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }
