// Stands in for the R8-renamed surface of Jetpack Compose text input (androidx.compose.ui.text.input:
// TextFieldValue) and hands on to the real library.
package D1

/** androidx.compose.ui.text.input.TextFieldValue. */
typealias E_2 = androidx.compose.ui.text.input.TextFieldValue
