/*
 * Draws Compose surfaces with a shadow, an optional border, a background tinted for elevation, and
 * a clip to a shape. It also holds small colour and View helpers. borderedSurface and
 * borderedContainer both add their own elevation to the inherited absolute elevation and provide
 * it, with the content colour, to their children. Each builds a Box whose modifier comes from
 * withBorder, with elevatedColor choosing the background. The container differs only in adding a
 * click handler after the shape is applied. withAlpha scales a colour's alpha, and setViewTag
 * stores a value on a View under one fixed tag id.
 */
package app.ui3
import org.lannera.viwin.R

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

@Composable
fun borderedSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Elevations add up through nesting. A 4dp surface inside a 2dp one tints itself and its
    // children for 6dp.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // propagateMinConstraints passes the surface's minimum size on to the content, so a single
        // child is at least as large as the surface's minimum.
        Box(
            modifier = modifier.withBorder(
                shape,
                elevatedColor(color, LocalElevationOverlay.current, absoluteElevation),
                border,
                elevation
            ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}


@Composable
fun borderedContainer(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit
) {
    // As in borderedSurface, the provided absolute elevation is the parent's plus this
    // container's.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // clickable is applied after withBorder, so the click indication is drawn inside the
        // clipped shape.
        Box(
            modifier = modifier
                .withBorder(
                    shape,
                    elevatedColor(color, LocalElevationOverlay.current, absoluteElevation),
                    border,
                    elevation
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}


fun Modifier.withBorder(
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp
): Modifier {
    // The shadow is drawn with clip false so it is not cut off by the shape. The border and
    // background both follow the same shape, and the final clip bounds everything drawn after this
    // modifier, such as the content.
    return this
        .shadow(elevation = elevation, shape = shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color = backgroundColor, shape = shape)
        .clip(shape)
}

// In a dark theme an elevated surface gets a translucent overlay of its content color that grows with elevation
@Composable
fun elevatedColor(
    color: Color,
    elevationOverlay: ElevationOverlay?,
    elevation: Dp
): Color {
    // Only the theme's surface colour gets an overlay, and only when an overlay is provided; any
    // other colour is returned unchanged.
    if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        val colors = MaterialTheme.colors
        // In a light theme, or at 0dp, the surface colour is returned as is.
        if (elevation > 0.dp && !colors.isLight) {
            // Alpha grows slowly with elevation. At 4dp it is (ln 5 × 4.5 + 2) / 100 ≈ 0.092, and
            // at 24dp about 0.165.
            val alpha = (ln(elevation.value + 1) * 4.5f + 2f) / 100f
            return contentColorFor(color).copy(alpha = alpha).compositeOver(color)
        }
        return color
    }
    return color
}

/**
 * Multiplies the alpha of a color; NaN or values of 1 and above leave it unchanged
 */
fun withAlpha(alpha: Float, baseColor: Color): Color {
    // The new alpha is the product of the two values. For example, 0.5 applied to a colour with
    // alpha 0.8 gives 0.4.
    return if (alpha.isNaN() || alpha >= 1f) baseColor
    else baseColor.copy(alpha = baseColor.alpha * alpha)
}

fun View.setViewTag(tag: Any?) {
    // The value replaces whatever was stored under this id, and passing null stores null.
    setTag(R.id.tag_extra_properties_map, tag)
}
