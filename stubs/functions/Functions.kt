// Stands in for the R8-renamed surface of the Kotlin standard library's function types
// (kotlin.jvm.functions, renamed to package functions) and hands on to them; used raw.
package functions

typealias NoArgFunction = kotlin.jvm.functions.Function0<Any?>
typealias NullaryFunction = kotlin.jvm.functions.Function0<Any?>
typealias OneArgFunction = kotlin.jvm.functions.Function1<Any?, Any?>
typealias UnaryFunction = kotlin.jvm.functions.Function1<Any?, Any?>
typealias ThreeArgFunction = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
typealias TriFunction = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
