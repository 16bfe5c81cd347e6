// Stands in for the R8-renamed surface of the Kotlin standard library's kotlin.coroutines (renamed
// to package app.coroutines, beside the app's own classes there) and hands on to it.
package app.coroutines

/** kotlin.coroutines.Continuation, used raw. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.EmptyCoroutineContext, with its INSTANCE. */
typealias NoContext = kotlin.coroutines.EmptyCoroutineContext

val kotlin.coroutines.EmptyCoroutineContext.INSTANCE: kotlin.coroutines.EmptyCoroutineContext
    get() = kotlin.coroutines.EmptyCoroutineContext

/** kotlin.coroutines.EmptyCoroutineContext, the context launch uses by default. */
typealias DefaultCoroutineContext = kotlin.coroutines.EmptyCoroutineContext
