// Stands in for the R8-renamed surface of the Kotlin standard library's kotlin.coroutines (renamed
// to package ed) and hands on to it.
package ed

/** kotlin.coroutines.Continuation, used raw. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.EmptyCoroutineContext; its INSTANCE was renamed to w. */
typealias k_2 = kotlin.coroutines.EmptyCoroutineContext

val kotlin.coroutines.EmptyCoroutineContext.w: kotlin.coroutines.EmptyCoroutineContext
    get() = kotlin.coroutines.EmptyCoroutineContext
