// Stands in for the Jetpack Compose runtime (androidx.compose.runtime) classes and static helpers
// that the app's code names in package app.runtime, and hands on to them.
@file:OptIn(InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.InternalComposeApi

typealias SkippableUpdater<T> = androidx.compose.runtime.SkippableUpdater<T>
typealias ProvidedValue<T> = androidx.compose.runtime.ProvidedValue<T>

/** Composer.Empty. */
object ComposerEmpty {
    @JvmField
    val marker: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val VALUE: Any = marker
}

/** Updater.set(value, block) of an inlined Layout. */
object Updater {
    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, value: Any?, block: Any?) =
        D0.e_2.Y(composer, value, block)
}

/** mutableStateOf(value, policy). */
object StateFactory {
    @JvmStatic
    fun <T> create(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

/** Snapshot mutation policies: DEFAULT is structuralEqualityPolicy(). */
object StatePolicy {
    @JvmField
    val DEFAULT: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}
