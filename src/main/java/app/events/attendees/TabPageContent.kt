/*
 * Serves as navigation destination content by implementing the four-argument function type
 * directly. invoke wraps the body in a composable lambda and runs it with the composer it was
 * given. The when has only an else branch, so every kind shows the maintenance notice. That notice
 * first runs the two held composable lambdas, then reads the Maintenance route and centres its
 * message.
 */
package app.events.attendees

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.navigation5.Maintenance
import app.ui3.appColors
import app.ui3.appFontFamily

/**
 * Content of a navigation destination, selected by [kind]: 2 is the maintenance notice, which
 * shows the message the health check gave.
 */
class TabPageContent(
    val kind: Int,
    val primaryContent: Any?,
    val secondaryContent: Any?,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                else -> MaintenanceNotice(entry)
            }
        }
        // The cast lets the composable body run with the composer passed to invoke.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Both held contents must be ComposableLambda instances; null or any other type makes the cast
     * throw.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun MaintenanceNotice(entry: NavBackStackEntry) {
        (primaryContent as ComposableLambda).invoke(false, currentComposer, 0)
        (secondaryContent as ComposableLambda).invoke(false, currentComposer, 0)
        // toRoute decodes the entry's arguments into Maintenance, which carries the message shown
        // below.
        val route = entry.toRoute<Maintenance>()
        Box(
            modifier = Modifier.fillMaxSize().background(appColors().background).systemBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = route.message,
                modifier = Modifier.padding(24.dp),
                color = appColors().textPrimary,
                fontFamily = appFontFamily,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
