// Stands in for the R8-renamed surface of Jetpack Compose focus (androidx.compose.ui.focus:
// FocusRequester, FocusManager) and hands on to the real library.
package U0

/** androidx.compose.ui.focus.FocusRequester. */
typealias o_2 = androidx.compose.ui.focus.FocusRequester

/** androidx.compose.ui.focus.FocusManager. */
typealias h_2 = androidx.compose.ui.focus.FocusManager
