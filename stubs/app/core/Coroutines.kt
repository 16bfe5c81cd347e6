// Stands in for the R8-renamed surface of kotlinx.coroutines (renamed to package app.core, beside
// the app's own classes there) and hands on to it.
package app.core

/** kotlinx.coroutines.CoroutineScope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineScope (a second renamed name for it). */
typealias TracingScope = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.delay. */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
