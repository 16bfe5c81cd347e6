package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The screen of [app.map.TabScreenLambda] kind 2, in its compiled callers' form. Nothing in the
 * tree tells what it shows besides a way back: it is a plain screen with the back button.
 */
object ScreenMapper {
    fun Content(onFirst: (Any?) -> Any?, onSecond: (Any?) -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().statusBarsPadding()) { BackButton { onBack() } }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
