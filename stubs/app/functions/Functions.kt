// Stands in for the R8-renamed surface of the Kotlin standard library's function types
// (kotlin.jvm.functions, renamed to package app.functions) and hands on to them.
package app.functions

typealias Function1<P1, R> = kotlin.Function1<P1, R>
typealias Function3<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>

/** A no-argument callback (Function0), used raw. */
typealias ActionFunction = kotlin.Function0<Any?>
typealias Fn1 = kotlin.Function1<Any?, Any?>
typealias Fn2 = kotlin.Function2<Any?, Any?, Any?>
