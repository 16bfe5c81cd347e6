// Stands in for the Jetpack Compose runtime (androidx.compose.runtime) classes and static helpers
// that the app's code names in package runtime, and hands on to them.
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.InternalComposeApi

typealias ComposeContext = androidx.compose.runtime.Composer

/** ComposerImpl, internal in the runtime: the Composer interface (extensions in D0). */
typealias ComposeContextImpl = androidx.compose.runtime.Composer

typealias State<T> = androidx.compose.runtime.State<T>
typealias ObservedValue<T> = androidx.compose.runtime.State<T>
typealias SkippableUpdater<T> = androidx.compose.runtime.SkippableUpdater<T>
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** SkippableUpdater(composer). */
fun <T> UpdaterScope(composer: androidx.compose.runtime.Composer): androidx.compose.runtime.SkippableUpdater<T> =
    androidx.compose.runtime.SkippableUpdater(composer)

/** Composer.Empty. */
object ComposerMarkers {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty. */
object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Updater.set(value, block) of an inlined Layout. */
object Updater {
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any?) =
        D0.e_2.Y(composer, value, block)
}

/** Updater.set(value, block) of an inlined Layout. */
object NodeUpdater {
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any?) =
        D0.e_2.Y(composer, value, block)
}

/** Updater.set(value, block) of an inlined Layout. */
object NodeUpdates {
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any?) =
        D0.e_2.Y(composer, value, block)
}

/** RecomposeScopeImplKt. */
object RecomposeScopeImplKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = D0.e_2.d0(flags)
}
