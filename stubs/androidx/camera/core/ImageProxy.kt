// Stand-in for CameraX (androidx.camera.core), the device camera, which can't be had here.
// It keeps only the frame type the app's own code takes from the camera: a frame that a test or
// the start hands to the check-in scanner, with its image, size, format and rotation.
package androidx.camera.core

import android.media.Image

interface ImageInfo {
    val rotationDegrees: Int
    val timestamp: Long
}

interface ImageProxy : AutoCloseable {
    val format: Int
    val width: Int
    val height: Int
    val imageInfo: ImageInfo
    val image: Image?

    override fun close()
}
