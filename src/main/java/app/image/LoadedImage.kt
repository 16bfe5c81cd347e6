/*
 * Pairs a bitmap with a content type; the String constructor takes the first matching known type,
 * else UnknownContentType.
 */
package app.image

import android.graphics.Bitmap

data class LoadedImage(
    val contentType: ContentType,
    val bitmap: Bitmap,
) {
    constructor(value: String, bitmap: Bitmap) : this(
        contentType = KnownContentType.all.find { it.value == value }
            ?: UnknownContentType(value),
        bitmap = bitmap
    )
}
