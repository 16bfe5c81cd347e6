// Stands in for the R8-renamed surface of Compose Material (package v0 = androidx.compose.material):
// the twins kept under their real names, called the way the app's code calls them (colours packed
// in Longs, as compiled code holds them).
package v0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/** LocalContentAlpha. */
val LocalContentAlpha: ProvidableCompositionLocal<Float> get() = androidx.compose.material.LocalContentAlpha

/** Text(text, modifier, color, style). */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Long, style: TextStyle) =
    androidx.compose.material.Text(text = text, modifier = modifier, color = Color(color.toULong()), style = style)

/** Icon(painter, contentDescription, modifier, tint). */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tint.toULong()))
