// Stands in for the R8-renamed surface of the Kotlin standard library's function types
// (kotlin.jvm.functions, renamed to package functions) and hands on to them; used raw.
package functions

typealias NoArgFunction = kotlin.Function0<Any?>
typealias NullaryFunction = kotlin.Function0<Any?>
typealias OneArgFunction = kotlin.Function1<Any?, Any?>
typealias UnaryFunction = kotlin.Function1<Any?, Any?>
typealias ThreeArgFunction = kotlin.Function3<Any?, Any?, Any?, Any?>
typealias TriFunction = kotlin.Function3<Any?, Any?, Any?, Any?>
