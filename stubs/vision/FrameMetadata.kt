// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage, copied into the app
// under the name vision.FrameMetadata), which can't be had here: a camera frame as a bitmap or as a
// YUV / JPEG media image, with its size and rotation, for the scanner stand-in.
package vision

import android.graphics.Bitmap
import android.media.Image

class FrameMetadata private constructor(
    @JvmField val bitmap: Bitmap?,
    @JvmField val mediaImage: Image?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val rotation: Int,
) {
    constructor(bitmap: Bitmap) : this(bitmap, null, bitmap.width, bitmap.height, 0)

    constructor(image: Image, width: Int, height: Int, rotation: Int) : this(null, image, width, height, rotation)

    companion object {
        @JvmStatic
        fun validateRotation(rotation: Int) {
            require(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
        }
    }
}
