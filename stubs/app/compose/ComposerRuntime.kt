// Stands in for the Jetpack Compose runtime names that the app's code puts in app.compose
// (ComposerRuntime = ComposerImpl, internal in the runtime; ContentGroups = an R8 outline of an
// inlined Layout), and hands on to the runtime.
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** ComposerImpl: the Composer interface (its members' renamed forms are extensions in D0). */
typealias ComposerRuntime = androidx.compose.runtime.Composer

object ContentGroups {
    /** Runs the modifier materializer [content] on [updater], then starts the content group [key]. */
    @JvmStatic
    fun startContent(changed: Int, content: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        (content as Function3<Any?, Composer, Int, Any?>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
