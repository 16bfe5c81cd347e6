// Stands in for the R8-renamed surface of the Kotlin standard library's function types
// (kotlin.jvm.functions.Function0, renamed to package app.action) and hands on to it.
package app.action

/** A no-argument callback (Function0), used raw. */
typealias ActionFunction = kotlin.Function0<Any?>
