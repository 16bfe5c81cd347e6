package app.ui3

import android.os.Build
import android.util.Log

/** Tag-checked debug logging for the camera helpers: DEBUG and above always log. */
object CameraLog {
    /** Older platforms reject log tags longer than 23 characters. */
    fun truncateTag(tag: String): String =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length > 23) tag.substring(0, 23) else tag

    fun isLoggable(level: Int, tag: String): Boolean = level >= Log.DEBUG || Log.isLoggable(tag, level)

    fun logDebug(tag: String, message: String) {
        val fixedTag = truncateTag(tag)
        if (isLoggable(Log.DEBUG, fixedTag)) Log.d(fixedTag, message)
    }
}
