// Stands in for the library part of the R8 bucket U4 (merged `…Kt` facades of the Kotlin stdlib and
// Jetpack Compose) and hands every call on to the real library. The app's own classes that R8 moved
// into U4 are not here. O4_2, K4_2 and L6_2 (facades that call composables) are the Java classes beside this file.
package U4

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

/** kotlin.ResultKt. */
object E5 {
    /** throwOnFailure(result): rethrows the exception a failed Result holds. */
    @JvmStatic
    fun d(result: Any?) {
        Result.success(result).getOrThrow()
    }

    /** createFailure(exception). */
    @JvmStatic
    fun c(exception: Throwable): Result<Nothing> = Result.failure(exception)
}

/** kotlin.LazyKt. */
object D5_2 {
    /** lazy(mode, initializer). */
    @JvmStatic
    fun <T> b(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}

/** kotlin.collections.CollectionsKt. */
object j6_2 {
    /** listOf(element). */
    @JvmStatic
    fun <T> e(element: T): List<T> = listOf(element)
}

/** A direct executor (runs each task on the calling thread), as the merged facade hands to future transforms. */
object C5_2 {
    @JvmStatic
    fun e(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}

/** androidx.compose.foundation.BorderKt. */
object O6_2 {
    /** border(width, color, shape), with the packed colour. */
    @JvmStatic
    fun b(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /** border(width, color, shape), where the caller passes the colour unpacked. */
    @JvmStatic
    fun b(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)
}

/** com.google.accompanist.permissions.PermissionsUtilKt. */
@OptIn(ExperimentalPermissionsApi::class)
object K0_2 {
    /** PermissionStatus.isGranted. */
    @JvmStatic
    fun f(status: PermissionStatus): Boolean = status.isGranted

    /** PermissionStatus.shouldShowRationale. */
    @JvmStatic
    fun e(status: PermissionStatus): Boolean = status.shouldShowRationale
}

/** androidx.compose.ui.res.painterResource(id), under its real name in the bucket. */
@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

/** androidx.compose.ui.res.dimensionResource(id); as in the shrunk code, the raw dp value. */
@Composable
fun dimensionResource(id: Int): Float = androidx.compose.ui.res.dimensionResource(id).value

/**
 * The app's own icon-size helper that R8 moved into U4 (not a library facade): `m7_2.m(modifier)` is
 * modifier.iconSize() (24 dp), as ActionButtonContent sizes the same two button icons.
 */
object m7_2 {
    @JvmStatic fun m(modifier: Modifier): Modifier = app.ui3.UiHelpers.iconSize(modifier)
}
