// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode.BarcodeScanner, copied into
// the app under the name scanner.BarcodeScanner), which can't be had here. It decodes the QR code
// in a frame with zxing, on the given executor, and reports the barcodes found (none when the frame
// holds no QR code).
package scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import models.ModelKey
import vision.FrameMetadata
import java.util.concurrent.Executor

class BarcodeScanner(
    @Suppress("UNUSED_PARAMETER") model: Any?,
    private val executor: Executor,
    @Suppress("UNUSED_PARAMETER") moduleHandle: Any?,
) {
    constructor(executor: Executor) : this(null, executor, null)

    companion object {
        /** The bundled barcode model's key, as ML Kit's scanner names it. */
        @JvmField
        val MODEL_OPTIONS = ModelKey("barcode-scanning")
    }

    fun process(frame: FrameMetadata): Task<List<Barcode>> {
        val source = TaskCompletionSource<List<Barcode>>()
        executor.execute {
            try {
                source.setResult(decode(frame))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun decode(frame: FrameMetadata): List<Barcode> {
        val luminance = luminanceOf(frame) ?: return emptyList()
        val reader = MultiFormatReader().apply {
            setHints(mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                DecodeHintType.TRY_HARDER to true,
            ))
        }
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(luminance)))
            listOf(Barcode(Barcode.FORMAT_QR_CODE, result.text))
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    private fun luminanceOf(frame: FrameMetadata): LuminanceSource? {
        frame.bitmap?.let { return fromBitmap(it) }
        val image = frame.mediaImage ?: return null
        // 256 = JPEG (one plane of compressed bytes), otherwise the first plane is the Y plane.
        val plane = image.planes[0]
        val buffer = plane.buffer
        buffer.rewind()
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        if (image.format == 256) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let(::fromBitmap)
        }
        return PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
    }

    private fun fromBitmap(bitmap: Bitmap): LuminanceSource {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    }
}
