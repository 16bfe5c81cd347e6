/*
 * Composable content that draws the QR bitmap held in bitmapState, and draws nothing while the
 * state holds null. When iconRes is not -1, it also draws that resource as a smaller image aligned
 * inside the same box scope.
 */
package app.qrcode

import android.graphics.Bitmap
import animation.VisibilityScope
import app.payment.Composer
import app.payment.ComposerImpl
import app.payment.MutableState
import icon.IconImages
import layout.ContentScales
import app.ui3.ImageComposables
import ui.modifier.Alignment
import ui.modifier.Modifier
import ui.widget.AndroidImageBitmap
import D0.end
import androidx.compose.foundation.layout.a

class QrImageVisibilityContent(
    private val bitmapState: MutableState<Bitmap?>,
    private val iconRes: Int,
) : (VisibilityScope, Composer, Int) -> Unit {
    override fun invoke(content: VisibilityScope, composer: Composer, flags: Int) {
        bitmapState.value?.let { loaded ->
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val bitmap = AndroidImageBitmap(loaded)
            val extent = Modifier.Empty
            val p = 150
            val modifier = androidx.compose.foundation.layout.c_2.o(extent, p)
            ImageComposables.image(bitmap, "", modifier, composer, 432, 248)

            val composerImpl = composer as ComposerImpl
            // The replace group is opened and closed whether or not the icon is drawn, so the
            // group stays balanced whichever branch runs.
            composerImpl.startReplaceGroup(917105985)
            if (iconRes != -1) {
                val painterId = iconRes
                val scale = ContentScales.iconScale
                val o = androidx.compose.foundation.layout.c_2.o(extent, 36)
                val cv = Alignment.iconAlignment
                val iconModifier = boxScope.a(o, cv)
                IconImages.resourceImage(painterId, iconModifier, scale, null, composerImpl, 1572912, 4024)
            }
            composerImpl.end(false)
        }
    }
}
