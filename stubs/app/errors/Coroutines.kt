// Stands in for the R8-renamed surface of the Kotlin standard library's kotlin.coroutines as the
// app's package app.errors names it (beside the app's own classes there) and hands on to it.
package app.errors

/** kotlin.coroutines.EmptyCoroutineContext, the context UriLoader's imports launch in; INSTANCE renamed to instance. */
typealias CoroutineErrorKey = kotlin.coroutines.EmptyCoroutineContext

val kotlin.coroutines.EmptyCoroutineContext.instance: kotlin.coroutines.EmptyCoroutineContext
    get() = kotlin.coroutines.EmptyCoroutineContext
