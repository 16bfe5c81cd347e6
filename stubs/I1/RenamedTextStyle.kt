// Stands in for the R8-renamed surface of Compose UI text styles (package I1 =
// androidx.compose.ui.text.style) and hands on to it.
package I1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign by its value (3 is Center). */
fun i_2(value: Int): TextAlign = app.compose.TextAlignValue(value)
