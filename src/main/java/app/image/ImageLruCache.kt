package app.image

import android.graphics.Bitmap
import android.util.LruCache

// Sizes entries in kilobytes; [variant] 0 holds LoadedImage values, any other holds Bitmap values.
class ImageLruCache(maxSize: Int, val variant: Int) : LruCache<Any, Any>(maxSize) {

    /**
     * Sizes are kilobytes with integer division, so maxSize must be in kilobytes too, and bitmaps
     * under 1024 bytes count as 0. For example, a 1000x1000 ARGB_8888 bitmap of 4,000,000 bytes
     * counts as 3906.
     */
    public override fun sizeOf(key: Any, value: Any): Int = when (variant) {
        0 -> (value as LoadedImage).bitmap.byteCount / 1024
        else -> (value as Bitmap).byteCount / 1024
    }
}
