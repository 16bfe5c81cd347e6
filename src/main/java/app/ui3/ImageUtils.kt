/*
 * Maps a Compose font weight and style to Android Typeface flags, and runs an image request's
 * transformations over a loaded result. applyTransformations hands back the result untouched when
 * the request has no transformations, or when the drawable is not a bitmap and conversion to a
 * bitmap is not allowed. Otherwise it gets a bitmap, tells the event listener the work has
 * started, and applies each transformation in list order, checking for cancellation after each
 * one. It then reports the end and wraps the final bitmap in a new ResultState that keeps the
 * original cache flag, data source and memory key.
 */
package app.ui3

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.text.font.FontWeight
import androidx.core.graphics.drawable.toDrawable
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Precision
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

// fontStyle carries the FontStyle value, where 1 means italic
fun fontFlags(fontWeight: FontWeight, fontStyle: Int): Int {
    // Weights of W600 and above count as bold. For example, W700 with style 1 gives BOLD_ITALIC,
    // while W500 with style 1 gives ITALIC.
    return if (fontWeight >= FontWeight.W600) {
        if (fontStyle == 1) Typeface.BOLD_ITALIC else Typeface.BOLD
    } else if (fontStyle == 1) Typeface.ITALIC else Typeface.NORMAL
}
suspend fun applyTransformations(
    result: ResultState,
    request: ImageRequest,
    options: Options,
    eventListener: EventListener,
): ResultState {
    val transformations = request.transformations
    if (transformations.isEmpty()) return result

    // Ensure the drawable is a bitmap or can be converted to a bitmap.
    val drawable = result.drawable.asDrawable(request.context.resources)
    val isBitmap = drawable is BitmapDrawable
    // A drawable that is not a bitmap and may not be converted keeps the untransformed result.
    if (!isBitmap && !request.allowConversionToBitmap) return result

    // Convert the input drawable to a bitmap unless it already has a config the transformations accept.
    var input = if (drawable is BitmapDrawable &&
        (drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in transformableConfigs
    ) {
        // A bitmap whose config is null is checked as if it were ARGB_8888, and it is used as is
        // when that config is accepted.
        drawable.bitmap
    } else {
        // The last argument is true only when the request's precision is INEXACT.
        drawable.convertInto(options.bitmapConfig, options.size, options.scale, options.precision == Precision.INEXACT)
    }
    // The listener gets the starting bitmap before any transformation runs.
    eventListener.transformStart(request, input)

    // Apply each transformation.
    for (transformation in transformations) {
        input = transformation.transform(input, options.size)
        // ensureActive throws if the coroutine was cancelled, so a cancelled request stops after
        // the current transformation and transformEnd is never sent.
        coroutineContext.ensureActive()
    }
    eventListener.transformEnd(request, input)

    // Only the drawable changes; the cache flag, data source and memory key are copied from the
    // incoming result.
    return ResultState(
        drawable = input.toDrawable(request.context.resources).asImage(),
        isCache = result.isCache,
        dataSource = result.dataSource,
        memoryKey = result.memoryKey,
    )
}
