// Stands in for Jetpack Compose runtime internals (androidx.compose.runtime.internal) that the app's
// code names in package composable, and hands on to them (through L0.d_2, ComposableLambdaKt).
package composable

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun rememberLambda(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.d(key, composer, block)

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun rememberTrackedLambda(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.d(key, composer, block)
}
