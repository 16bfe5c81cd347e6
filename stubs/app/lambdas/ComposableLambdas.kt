// Stands in for Jetpack Compose runtime internals (androidx.compose.runtime.internal) that the app's
// code names in package app.lambdas, and hands on to them (through L0.d_2, ComposableLambdaKt).
package app.lambdas

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun lambdaOf(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.b(key, composer, block)

    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun rememberedLambdaOf(key: Int, composer: androidx.compose.runtime.Composer, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        L0.d_2.d(key, composer, block)
}
