// Stands in for the R8-renamed surface of Compose UI's window package (package N1 =
// androidx.compose.ui.window) and hands on to it.
package N1

import androidx.compose.ui.window.DialogProperties

/** DialogProperties. */
typealias p_2 = DialogProperties

/** DialogProperties' defaults constructor: `p_2(mask)` with every parameter left at its default. */
@Suppress("UNUSED_PARAMETER")
fun p_2(defaultsMask: Int): DialogProperties = DialogProperties()
