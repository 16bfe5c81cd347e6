/*
 * Provides a map composable plus two small drawing helpers: one adds a solid-colour border to a
 * Modifier, and one shrinks a corner radius. MapboxMapContent runs an empty init block on a fresh
 * MapInitScope. It then pushes every parameter into a remembered MapUpdater and hands the scope
 * and the updater to renderStyle.
 */
package app.ui3

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.camera.CameraConfig
import app.gestures.GestureConfig
import app.mapevents.MapEvents
import app.mapstyle.StyleConfig
import app.mapview.MapInitScope
import app.mapview.MapUpdater
import app.viewport.ViewportState
import com.mapbox.maps.TransitionOptions
import kotlin.math.max

var cachedIcon: ImageVector? = null

@Composable
fun MapboxMapContent(
    cameraOptions: CameraConfig = CameraConfig.Default,
    state: ViewportState = remember { ViewportState() },
    gesture: GestureConfig = GestureConfig.Default,
    style: StyleConfig = StyleConfig.Default,
    options: TransitionOptions = remember { TransitionOptions.Builder().build() },
    events: MapEvents = remember { MapEvents() },
) {
    // The keys are constant, so the empty lambda is created once and reused across recompositions.
    val init = remember<MapInitScope.() -> Unit>(null, null, null) { {} }
    // A new scope is built on every composition, unlike the updater below.
    val h = MapInitScope()
    h.init()
    // The updater survives recomposition, and update runs on each composition with the current
    // arguments.
    val m = remember { MapUpdater() }.apply {
        update(cameraOptions, state, gesture, style, options, events)
    }
    renderStyle(h, null, m)
}

fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier {
    val brush = SolidColor(color)
    return this then BorderModifierNodeElement(width, brush, shape)
}

fun insetSize(amount: Float, radius: CornerRadius): CornerRadius {
    // Each axis is shrunk on its own and clamped at zero: radius (8, 4) inset by 5 gives (3, 0).
    return CornerRadius(max(0f, radius.x - amount), max(0f, radius.y - amount))
}
