// Stands in for ML Kit's usage logging (the logger, its registry and the input-image event that
// the copied ML Kit code in app/events3/ImageScanContinuation.java builds), which can't be had
// here: the event is built as ML Kit builds it and goes nowhere.
package app.core2

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import ui.widget.ImageEventBuilder

enum class EventType { INPUT_IMAGE_CONSTRUCTION }

enum class ImageFormat { UNKNOWN_FORMAT, BITMAP, YUV_420_888, YV12, NV16, NV21 }

enum class ImageSourceType { ANDROID_MEDIA_IMAGE }

/** The input image's event details. */
class ImageInfo(@JvmField val details: ImageEventBuilder)

class RequestBuilder(@Suppress("UNUSED_PARAMETER") flags: Int, @Suppress("UNUSED_PARAMETER") sent: Boolean) {
    @JvmField var imageInfo: ImageInfo? = null
}

class NavigatorKey

/** A usage logger: when each event type was last sent, and the library version (never known here). */
class Navigator {
    @JvmField val lastEventTimes = HashMap<EventType, Long>()
    @JvmField val statusTask: Task<String> = TaskCompletionSource<String>().task
    @JvmField val tag = "barcode-scanning"
}

/** One logger for the scanner (the first commit's app/core2/NavigatorRegistry.kt, a copy of ML Kit's registry, stays out). */
object NavigatorRegistry {
    private val navigator = Navigator()

    @JvmStatic
    fun getNavigator(@Suppress("UNUSED_PARAMETER") key: NavigatorKey): Navigator = navigator
}
