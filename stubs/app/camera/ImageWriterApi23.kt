package app.camera

import android.media.ImageWriter
import android.view.Surface
import androidx.annotation.RequiresApi

/**
 * Stands in for CameraX's API-23 ImageWriter helper (ImageWriterCompatApi23Impl) and hands on to
 * the framework's ImageWriter.newInstance(Surface, int).
 */
@RequiresApi(23)
object ImageWriterApi23 {
    fun newInstance(maxImages: Int, surface: Surface): ImageWriter = ImageWriter.newInstance(surface, maxImages)
}
