// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps

import android.graphics.Bitmap

/** An image for the map: a drawable resource id or a bitmap. */
class ImageHolder private constructor(val drawableId: Int?, val bitmap: Bitmap?) {
    companion object {
        @JvmStatic
        fun from(drawableId: Int): ImageHolder = ImageHolder(drawableId, null)

        @JvmStatic
        fun from(bitmap: Bitmap): ImageHolder = ImageHolder(null, bitmap)
    }
}
