// Stands in for the R8-renamed surface of androidx.activity.compose (package d): the pieces of
// PredictiveBackHandler that the app's compiled back handler uses, handing on to the real
// OnBackPressedCallback / LocalOnBackPressedDispatcherOwner.
@file:Suppress("UNCHECKED_CAST")

package d

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/** The back callback: on back it runs the handler [e] (a suspend (Flow<BackEventCompat>) -> Unit) in scope [d]. */
class n_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    @JvmField var d: CoroutineScope? = null
    @JvmField var e: ((Any?, Any?) -> Any?)? = null

    override fun handleOnBackPressed() {
        val handler = e as? suspend (Flow<BackEventCompat>) -> Unit ?: return
        d?.launch { handler(emptyFlow()) }
    }
}

/** The LaunchedEffect block that keeps the callback's enabled flag in step. */
fun o_2(callback: n_2, enabled: Boolean, continuation: Any?): (Any?, Any?) -> Any? {
    val block: suspend CoroutineScope.() -> Unit = { callback.isEnabled = enabled }
    return block as (Any?, Any?) -> Any?
}

/** LocalOnBackPressedDispatcherOwner: a(composer) is its current value. */
object j {
    fun a(composer: Composer): OnBackPressedDispatcherOwner? {
        val read: @Composable () -> OnBackPressedDispatcherOwner? = { LocalOnBackPressedDispatcherOwner.current }
        return (read as (Composer, Int) -> OnBackPressedDispatcherOwner?).invoke(composer, 1)
    }
}

/** OnBackPressedDispatcherOwner.onBackPressedDispatcher under its renamed getter. */
fun OnBackPressedDispatcherOwner.a(): OnBackPressedDispatcher = onBackPressedDispatcher

/** The restart block of the app's back handler (app.ui3.handleBackPress). */
fun p_2(enabled: Boolean, onBack: (Any?, Any?) -> Any?, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> app.ui3.handleBackPress(enabled, onBack, composer, changed or 1) }
