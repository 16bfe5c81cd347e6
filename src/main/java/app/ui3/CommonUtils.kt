/*
 * Helpers for comparing and printing a slice of an array, clearing an array slice, deriving a
 * weight-adjusted Typeface from the system font-weight setting, and finishing a
 * TaskCompletionSource from a Play services Status. The functions share no state and can be called
 * in any order.
 */
package app.ui3

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource

object CommonUtils {
    fun rangeEqualsList(
        objects: Array<Any?>,
        fromIndex: Int,
        toIndex: Int,
        list: List<*>
    ): Boolean {
        // toIndex is used as the number of elements compared, starting at objects[fromIndex], so a
        // list of any other size is unequal without any element being read.
        if (toIndex != list.size) {
            return false
        }
        for (i in 0..<toIndex) {
            if (objects[fromIndex + i] != list[i]
            ) {
                return false
            }
        }
        return true
    }

    fun <T> arrayRangeToString(
        objects: Array<T>,
        fromIndex: Int,
        toIndex: Int,
        collection: Collection<*>
    ): String {
        val size: Int = toIndex
        // The capacity allows about three characters per element plus the brackets. Example:
        // objects [a, b, c], fromIndex 1, toIndex 2 gives "[b, c]".
        val sb = StringBuilder(toIndex * 3 + 2)
        sb.append("[")
        for (i in 0..<size) {
            if (i > 0) {
                sb.append(", ")
            }
            val e: T? = objects[fromIndex + i]
            // An element that is the collection itself prints as a marker instead of calling its
            // own toString.
            if (e === collection) {
                sb.append("(this Collection)")
            } else {
                sb.append(e)
            }
        }

        return sb.append("]").toString()
    }

    fun adjustTypefaceWeight(
        configuration: Configuration,
        typeface: Typeface?
    ): Typeface? {
        // This needs API 31 or later. Int.MAX_VALUE and 0 both mean no adjustment, and null is
        // returned then. Example: weight 700 plus 400 is clamped to 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0 &&
            typeface != null
        ) {
            val adjustedWeight: Int =
                (typeface.weight + configuration.fontWeightAdjustment).coerceIn(
                    1,
                    1000
                )
            return Typeface.create(typeface, adjustedWeight, typeface.isItalic)
        }
        return null
    }

    fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
        for (i in fromIndex..<toIndex) {
            this[i] = null
        }
    }

    fun completeTaskOrFail(status: Status, result: Any?, src: TaskCompletionSource<Any?>) {
        if (status.isSuccess) {
            src.setResult(result)
        } else {
            src.setException(ApiExceptionUtil.fromStatus(status))
        }
    }

    /**
     * The trySet calls leave an already-completed task unchanged, where the set calls above throw.
     */
    fun completeTaskVia(status: Status, result: Any?, src: TaskCompletionSource<Any?>) {
        if (status.isSuccess) {
            src.trySetResult(result)
        } else {
            src.trySetException(ApiExceptionUtil.fromStatus(status))
        }
    }
}
