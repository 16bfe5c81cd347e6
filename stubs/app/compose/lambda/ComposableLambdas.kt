// Stands in for Jetpack Compose runtime internals (androidx.compose.runtime.internal) that the app's
// code names in package app.compose.lambda, and hands on to them (through L0.d_2, ComposableLambdaKt).
package app.compose.lambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun composableLambda(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.b(key, composer, block)
}
