// Stands in for the R8-renamed surface of Coil's Compose AsyncImage (package m3) as the app's
// compiled screens call it, and hands on to Coil.
package m3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage

/** AsyncImageKt. */
object l_2 {
    /** AsyncImage(model, contentDescription, modifier, placeholder). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(model: Any?, modifier: Modifier, contentDescription: String?, placeholder: Painter?, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = {
            AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
