// Stands in for ML Kit's input-image log event builder (copied ML Kit code in
// app/events3/ImageScanContinuation.java fills it): the fields that code sets.
package ui.widget

import app.core2.ImageFormat
import app.core2.ImageSourceType

class ImageEventBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField var format: ImageFormat? = null
    @JvmField var source: ImageSourceType? = null
    @JvmField var dataSize = 0
    @JvmField var height = 0
    @JvmField var width = 0
    @JvmField var timestamp = 0L
    @JvmField var rotation = 0
}
