/*
 * Converts colour components between sRGB and linear light, and blends two packed ARGB ints by a
 * fraction in linear space. It also defines a full-screen back bar composable. blendColor splits
 * each colour into four 0..1 channels and linearises red, green and blue with srgbToLinear. It
 * interpolates them with Float.lerp and re-encodes them with linearToSrgb before repacking. Alpha
 * is interpolated as is, without conversion.
 */
package app.core2
import org.lannera.viwin.R

import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image.NetworkImage
import app.navigation.PopBackStackBarViewEntity
import app.ui3.appColors
import app.ui3.isMeaningful
import app.ui3.screenPadding
import kotlin.math.pow

/** Converts a non-linear sRGB component to a linear one. */
fun srgbToLinear(c: Float): Float {
    // 0.04045 is the sRGB breakpoint: at or below it the curve is a straight line with slope
    // 1/12.92, and above it the 2.4 power segment applies.
    return if (c <= 0.04045f) {
        c / 12.92f
    } else {
        ((c + 0.055f) / 1.055f).pow(2.4f)
    }
}

/** Converts a linear component to a non-linear sRGB one. */
fun linearToSrgb(c: Float): Float {
    // 0.0031308 is the same breakpoint on the linear side, so this function inverts srgbToLinear
    // for inputs in 0..1.
    return if (c <= 0.0031308f) {
        c * 12.92f
    } else {
        (c.toDouble().pow((1 / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }
}

/**
 * These helpers take one byte of the packed ARGB int (alpha at bits 24..31, down to blue at 0..7)
 * and scale it to 0..1.
 */
private fun Int.alpha() = (this shr 24 and 0xFF) / 255.0f

private fun Int.r() = (this shr 16 and 0xFF) / 255.0f

private fun Int.g() = (this shr 8 and 0xFF) / 255.0f

private fun Int.b() = (this and 0xFF) / 255.0f

internal fun blendColor(f: Float, c1: Int, c2: Int): Int {
    // Equal colours, or a fraction at or below 0, return c1 unchanged. A fraction at or above 1
    // returns c2, so only 0 < f < 1 reaches the blend.
    return if (c1 == c2 || f <= 0) {
        c1
    } else if (f >= 1.0) {
        c2
    } else {
        val c1a = c1.alpha()
        val c1r = c1.r().run(::srgbToLinear)
        val c1g = c1.g().run(::srgbToLinear)
        val c1b = c1.b().run(::srgbToLinear)

        val c2a = c2.alpha()
        val c2r = c2.r().run(::srgbToLinear)
        val c2g = c2.g().run(::srgbToLinear)
        val c2b = c2.b().run(::srgbToLinear)

        // Example: f = 0.5, c1 = 0xFF000000, c2 = 0xFFFFFFFF. Linear red is 0 and 1, lerp gives
        // 0.5, and linearToSrgb(0.5) ≈ 0.7354, which times 255 rounds to 188. The result is
        // 0xFFBCBCBC, lighter than a naive sRGB midpoint of 0x80.
        val outA = f.lerp(c1a, c2a)
        val outR = f.lerp(c1r, c2r).run(::linearToSrgb) * 255.0f
        val outG = f.lerp(c1g, c2g).run(::linearToSrgb) * 255.0f
        val outB = f.lerp(c1b, c2b).run(::linearToSrgb) * 255.0f

        (Math.round(outA * 255) shl 24) or
            (Math.round(outR) shl 16) or
            (Math.round(outG) shl 8) or
            (Math.round(outB))
    }
}

/**
 * Returns start when the receiver is 0 and stop when it is 1. The receiver is not clamped, so
 * values outside 0..1 extrapolate.
 */
@VisibleForTesting
internal fun Float.lerp(start: Float, stop: Float) = start + (stop - start) * this

/**
 * Full-size bar with a back button above the title image. The system back action pops the
 * back stack as well.
 */
@Composable
fun PopBackStackBar(
    viewEntity: PopBackStackBarViewEntity,
    popBackStack: () -> Unit,
) {
    // The handler lambda is remembered so BackHandler gets the same instance on every
    // recomposition.
    val onBack = remember { { popBackStack() } }
    BackHandler(onBack = onBack)

    // Clicks on the bar itself do nothing.
    val consumeClick = remember { {} }
    // The no-op clickable without ripple consumes taps anywhere on the bar, so they do not reach
    // content drawn beneath it.
    Column(
        modifier = Modifier
            .background(appColors().background)
            .fillMaxSize()
            .screenPadding()
            .clickable(interactionSource = null, indication = null, onClick = consumeClick),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 48dp button's RoundedCornerShape(24) is a 24 percent corner, not dp, and zero
            // content padding keeps the icon centred.
            Button(
                onClick = popBackStack,
                modifier = Modifier.size(48.dp).align(Alignment.CenterStart),
                enabled = true,
                shape = RoundedCornerShape(24),
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors().accent,
                    contentColor = appColors().background,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(painterResource(id = R.drawable.ic_arrow_back), contentDescription = null)
            }
        }
        Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            val title = viewEntity.title
            NetworkImage(
                url = if (!title.isMeaningful()) viewEntity.subtitle else title,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
