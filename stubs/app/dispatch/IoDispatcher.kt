// Stands in for kotlinx.coroutines' Dispatchers.IO under the name the app's merged lambdas use
// (R8 moved the reference).
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers.IO. */
val IoDispatcher: CoroutineDispatcher get() = Dispatchers.IO
