// Stands in for the R8-renamed surface of Koin's Compose support (koin-compose,
// org.koin.compose.KoinApplicationKt, renamed to package Ul) and hands on to it.
package Ul

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope

/** org.koin.compose.KoinApplicationKt. */
object b_2 {
    // The composable currentKoinScope() as the (Composer, changed) function it compiles to, so that
    // callers holding an explicit composer can call it.
    @Suppress("UNCHECKED_CAST")
    private val currentScope =
        (@Composable { org.koin.compose.currentKoinScope() }) as (Composer, Int) -> Scope

    fun currentKoinScope(composer: Composer, changed: Int): Scope = currentScope(composer, changed)
}
