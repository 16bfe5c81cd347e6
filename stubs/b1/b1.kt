// Stands in for the R8-renamed surface of Jetpack Compose graphics painters
// (androidx.compose.ui.graphics.painter: Painter) and hands on to the real library.
package b1

/** androidx.compose.ui.graphics.painter.Painter. */
typealias a_2 = androidx.compose.ui.graphics.painter.Painter
