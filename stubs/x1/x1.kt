// Stands in for the R8-renamed surface of Jetpack Compose text (androidx.compose.ui.text: TextStyle)
// and hands on to the real library.
package x1

/** androidx.compose.ui.text.TextStyle (also used under its real name). */
typealias J_2 = androidx.compose.ui.text.TextStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
