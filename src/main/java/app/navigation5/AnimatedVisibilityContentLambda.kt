/*
 * Runs the scope's AnimatedVisibilityContent as the (scope, Composer, Int) function that an
 * animated-visibility slot calls.
 */
package app.navigation5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The composable lambda `{ AnimatedVisibilityContent() }` that [ScreenTransitions] wraps. */
object AnimatedVisibilityContent : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { scope.AnimatedVisibilityContent() }
        // The @Composable body is called as a (Composer, Int) function, so it runs in the caller's
        // composer.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
