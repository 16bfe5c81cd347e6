// Stands in for the R8-renamed surface of lifecycle-viewmodel-compose (package Q2 =
// androidx.lifecycle.viewmodel.compose) and hands on to it.
package Q2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import e0.composeWith

/** LocalViewModelStoreOwner. */
object b_2 {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic fun a(composer: Composer): ViewModelStoreOwner? = composeWith(composer) { LocalViewModelStoreOwner.current }
}

/** LocalViewModelStoreOwner.current, read with the caller's explicit composer. */
fun LocalViewModelStoreOwner.getCurrent(composer: Composer, changed: Int): ViewModelStoreOwner? = b_2.a(composer)
