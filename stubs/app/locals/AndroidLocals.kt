// Stands in for Compose UI's AndroidCompositionLocals_androidKt (a Kotlin file facade that Kotlin
// code cannot name) as the app's compiled screens read it, and hands on to the real locals.
package app.locals

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    /** LocalContext. */
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext

    /** LocalLifecycleOwner. */
    @JvmStatic fun getLocalLifecycleOwner(): androidx.compose.runtime.CompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}

