// Stands in for the compiled form of Coil's AsyncImage as the app's compiled screens call it from
// app.image, and hands on to Coil.
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage

object AsyncImages {
    /** AsyncImage(model = url, contentDescription, modifier, placeholder). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun image(url: String?, modifier: Modifier, contentDescription: String?, placeholder: Painter?, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
