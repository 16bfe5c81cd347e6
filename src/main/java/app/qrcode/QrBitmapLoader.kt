/*
 * Renders text as a QR code into a 512 by 512 bitmap, drawn in the color scheme's foreground and
 * background, and publishes the result through two states. On success the bitmap is stored before
 * loadedState turns true. On null text or any encoding error, loadedState turns false and the
 * bitmap is cleared only after 400 ms.
 */
package app.qrcode

import android.graphics.Bitmap
import app.payment.MutableState
import app.core.delay
import barcode.BarcodeEncoder
import org.lannera.viwin.data.qrcodeGenerator.BarcodeFormat
import org.lannera.viwin.data.qrcodeGenerator.EncodeHintType
import app.ui3.UiHelpers
import ui.widget.ColorKt

class QrBitmapLoader(
    private val text: String?,
    private val loadedState: MutableState<Boolean>,
    private val bitmapState: MutableState<Bitmap?>,
) {
    suspend fun load() {
        val fg = UiHelpers.createColorScheme().foreground
        val bg = UiHelpers.createColorScheme().background
        val bmpOrNull = text?.let { t ->
            try {
                val hints = mapOf(EncodeHintType.MARGIN to 0)
                val mat = BarcodeEncoder(8)
                    .encode(t, BarcodeFormat.QR_CODE, hints)
                Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).apply {
                    for (x in 0 until 512) {
                        for (y in 0 until 512) {
                            // Each matrix row packs 32 modules into one Int word.
                            val word = mat.bits[y * mat.rowSize + (x / 32)]
                            // Bit x % 32 of the word is the module's value. For example, x = 37
                            // reads the word at y * rowSize + 1 and takes its bit 5.
                            val set = (word ushr (x % 32)) and 0x01
                            setPixel(x, y, if (set != 0) ColorKt.toArgb(fg) else ColorKt.toArgb(bg))
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        bmpOrNull?.let { bmp ->
            bitmapState.value = bmp
            loadedState.value = true
        } ?: run {
            loadedState.value = false
            delay(400L)
            bitmapState.value = null
        }
    }
}
