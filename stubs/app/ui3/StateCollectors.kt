// Stands in for the Compose runtime function that the app's code names app.ui3.StateCollectors
// (StateFlow.collectAsState), and hands on to it.
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

object StateCollectors {
    /** flow.collectAsState(). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> collect(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = D0.e_2.y(flow, composer)
}
