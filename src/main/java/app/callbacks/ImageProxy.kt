package app.callbacks

import android.media.Image
import androidx.camera.core.ImageInfo

/**
 * A camera frame as the check-in scanner takes it: [source] hands out the frame's image and
 * [rotationInfo] tells how far it is turned. Closing the frame closes the image it handed out.
 */
class ImageProxy(
    @JvmField val source: FrameSource,
    @JvmField val rotationInfo: RotationInfo,
) : androidx.camera.core.ImageProxy {

    constructor(image: Image, rotation: Int) : this(FrameSource { image }, RotationInfo(rotation))

    override val image: Image? get() = source.acquireImage()
    override val format: Int get() = image?.format ?: 0
    override val width: Int get() = image?.width ?: 0
    override val height: Int get() = image?.height ?: 0

    override val imageInfo: ImageInfo = object : ImageInfo {
        override val rotationDegrees: Int get() = rotationInfo.rotation
        override val timestamp: Long get() = image?.timestamp ?: 0L
    }

    override fun close() = source.close()

    /** Takes the frame's image once from [supplier] and hands out that one until closed. */
    class FrameSource(private val supplier: () -> Image?) {
        private var image: Image? = null
        private var closed = false

        @Synchronized
        fun acquireImage(): Image? {
            if (closed) return null
            return image ?: supplier().also { image = it }
        }

        @Synchronized
        fun close() {
            closed = true
            image?.close()
            image = null
        }
    }

    class RotationInfo(val rotation: Int)
}
