// Stands in for Jetpack Compose runtime internals (androidx.compose.runtime.internal) that the app's
// code names in package lambdas, and hands on to them (through L0.d_2, ComposableLambdaKt).
package lambdas

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun remember(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.d(key, composer, block)
}
