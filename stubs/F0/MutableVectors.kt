// Stands in for the R8-renamed surface of Jetpack Compose runtime collections
// (androidx.compose.runtime.collection, package F0 in the shrunk app) and hands on to it.
package F0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/** MutableVector. */
typealias d_2<T> = MutableVector<T>

/** MutableVector(content, 0): an empty vector (the shrunk code passes a 16-slot array). */
inline fun <reified T> d_2(content: Array<T?>): MutableVector<T> = mutableVectorOf<T>().apply { ensureCapacity(content.size) }

/** add(element). */
inline fun <T> MutableVector<T>.b(element: T): Boolean = add(element)

/** isNotEmpty(). */
inline fun <T> MutableVector<T>.m(): Boolean = isNotEmpty()

/** removeAt(index). */
inline fun <T> MutableVector<T>.o(index: Int): T = removeAt(index)

/** size. */
inline val <T> MutableVector<T>.y: Int get() = size
