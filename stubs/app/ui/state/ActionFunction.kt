// Stands in for the R8-renamed kotlin.Function0 that the app's code names app.ui.state.ActionFunction
// (a no-argument action); hands on to the Kotlin standard library.
package app.ui.state

typealias ActionFunction = kotlin.Function0<Any?>
