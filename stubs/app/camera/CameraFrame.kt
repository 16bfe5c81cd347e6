// Stand-in for the camera sensor's output, which can't be had here: a frame as CameraX's image
// analysis hands it on (YUV_420_888), whose luminance plane holds the brightness of a bitmap that a
// test or the start gives; hand it to `ProcessCameraProvider.getInstance(context).get().deliverFrame`.
package app.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image
import app.callbacks.ImageProxy
import java.nio.ByteBuffer

object CameraFrame {
    /** A frame showing [bitmap], turned by [rotation] degrees. */
    @JvmStatic
    @JvmOverloads
    fun of(bitmap: Bitmap, rotation: Int = 0): ImageProxy = ImageProxy(YuvImage(bitmap), rotation)

    private class YuvImage(bitmap: Bitmap) : Image() {
        private val w = bitmap.width
        private val h = bitmap.height
        private val planes: Array<Plane>

        init {
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val luma = ByteArray(w * h) { i ->
                val p = pixels[i]
                ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte()
            }
            val chroma = ((w + 1) / 2) * ((h + 1) / 2)
            planes = arrayOf(
                YuvPlane(ByteBuffer.wrap(luma), w, 1),
                YuvPlane(ByteBuffer.wrap(ByteArray(chroma) { 128.toByte() }), (w + 1) / 2, 1),
                YuvPlane(ByteBuffer.wrap(ByteArray(chroma) { 128.toByte() }), (w + 1) / 2, 1),
            )
        }

        override fun getFormat() = 35 // ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() = Unit
    }

    private class YuvPlane(private val buffer: ByteBuffer, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = buffer
    }
}
