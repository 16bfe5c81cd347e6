// Stands in for the R8-renamed surface of Jetpack Compose UI (androidx.compose.ui: Modifier,
// Alignment, ComposedModifierKt, Modifier.Node) and hands every call on to the real library. ComposedModifierKt
// (a_2) is the Java class beside this file.
package P0

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Modifier (also used under its real name). */
typealias r_2 = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier.Companion; `o_2.b` is the empty Modifier that starts a chain. */
typealias o_2 = androidx.compose.ui.Modifier.Companion

val androidx.compose.ui.Modifier.Companion.b: androidx.compose.ui.Modifier
    get() = androidx.compose.ui.Modifier

/** Modifier.then. */
fun androidx.compose.ui.Modifier.a(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)

/** androidx.compose.ui.Modifier.Node. */
typealias q_2 = androidx.compose.ui.Modifier.Node

/** The constants of androidx.compose.ui.Alignment.Companion. */
object b_2 {
    @JvmField val w: Alignment = Alignment.TopStart
    @JvmField val x: Alignment = Alignment.BottomCenter
    @JvmField val y: Alignment = Alignment.TopEnd
    @JvmField val z: Alignment = Alignment.CenterStart
    @JvmField val H: Alignment = Alignment.Center
    @JvmField val L: Alignment = Alignment.CenterEnd
    @JvmField val Q: Alignment = Alignment.BottomCenter
    @JvmField val X: Alignment = Alignment.Center
    @JvmField val Y: Alignment.Vertical = Alignment.Top
    @JvmField val Z: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val n0: Alignment.Horizontal = Alignment.Start
    @JvmField val o0: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** The same constants where the code reads them on Alignment's own companion (`Alignment.w`). */
val Alignment.Companion.w: Alignment get() = b_2.w
val Alignment.Companion.H: Alignment get() = b_2.H
