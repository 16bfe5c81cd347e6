// Stands in for Capturable (dev.shreyaspatil:capturable, "capture a composable as a bitmap"), which
// no registry here serves: only the members the share screen calls. The modifier records its
// content's drawing into the controller's GraphicsLayer on every draw (and draws that layer), so a
// capture renders exactly what the node shows at that moment into an ImageBitmap.
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

/** Marks this node's drawing as what [controller] captures. */
fun Modifier.capturable(controller: CaptureController): Modifier = drawWithContent {
    val layer = controller.graphicsLayer
    layer.record { this@drawWithContent.drawContent() }
    drawLayer(layer)
}
