/*
 * Small top-level helpers for the package: null and string checks, bounds-checked list access,
 * decoding of "U+"-prefixed hex code points, rewriting http URLs to https, Firebase components
 * that add a LibraryVersion to a set, and a CameraX flash check that returns false instead of
 * throwing on a buffer underflow. The functions share no state; some build on others, such as
 * elementByIndex on isValidIndex and isMeaningful on isNotBlank.
 */
package app.ui3

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.core.Logger
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.nio.BufferUnderflowException

fun isNull(anyType: Any?): Boolean {
    return anyType == null
}

fun isNotNull(anyType: Any?): Boolean {
    return anyType != null
}

fun List<*>.isValidIndex(index: Int): Boolean {
    // True only for an index from 0 until size, so negative indexes and any index on an empty list
    // give false.
    return isNotEmpty() && index in indices
}

fun isNotBlank(string: String?): Boolean {
    return !string.isNullOrBlank()
}

fun isNotMeaningful(string: String?): Boolean {
    return !isMeaningful(string)
}

fun isMeaningful(string: String?): Boolean {
    // False for null, blank text and the exact strings "null" and "0"; forms such as "00" still
    // count as meaningful.
    return isNotBlank(string) && (string != "null") && (string != "0")
}

fun isValidValue(value: Int): Boolean {
    return value != -1 && value != -1
}

fun String.joinNonEmptySegments(): String {
    // Each non-empty piece between "U+" markers is read as base-16 and turned into that code
    // point's characters: "U+41U+42" gives "AB". A non-hex piece throws NumberFormatException.
    return split("U+").filter { it.isNotEmpty() }.joinToString("") { String(Character.toChars(it.toInt(16))) }
}

fun String.upgradeToHttps(): String {
    return if (startsWith("http://")) {
        replace("http://", "https://")
    } else {
        this
    }
}

fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
    // Built once, so the factory returns this same instance each time it runs.
    val libraryVersion = LibraryVersion.create(sdkName, version)
    return Component.intoSetBuilder(LibraryVersion::class.java)
        .factory { libraryVersion }
        .build()
}

/**
 * Registers a library version whose value is read from the [Context] when the component is created.
 */
fun contextLibraryVersionComponent(
    sdkName: String,
    extractor: LibraryVersionComponent.VersionExtractor<Context>
): Component<*> {
    // The required Context dependency is fetched from the container, so the version is extracted
    // when the component is instantiated.
    return Component.intoSetBuilder(LibraryVersion::class.java)
        .add(Dependency.required(Context::class.java))
        .factory { container ->
            LibraryVersion.create(sdkName, extractor.extract(container.get(Context::class.java)))
        }
        .build()
}

/**
 * Checks if the flash is available, handling a specific buffer underflow exception
 */
fun CameraCharacteristicsCompat.flashIsPresent(): Boolean {
    return try {
        get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: run {
            Logger.w(REPORT_ELEMENT, "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.",)
            false
        }
    } catch (e: BufferUnderflowException) {
        // The quirk only chooses the log level: debug on known devices, error with the exception
        // elsewhere; the result is false either way, and other exception types propagate.
        val quirk = DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java)

        if (quirk != null) {
            Logger.d(
                REPORT_ELEMENT,
                String.format(
                    "Device is known to throw an exception while checking flash availability. " +
                            "Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            Logger.e(
                REPORT_ELEMENT,
                String.format(
                    "Exception thrown while checking for flash availability on device not known to " +
                            "throw exceptions during this check. Please file an issue at " +
                            "https://issuetracker.google.com/issues/new?component=618491&template=1257717 " +
                            "with this error message [Manufacturer: %s, Model: %s, API Level: %d].\n" +
                            "Flash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ),
                e
            )
        }
        // Swallow exception
        false
    }
}

private const val REPORT_ELEMENT = "FlashAvailability"

/**
 * Safely get an element by index from a list.
 * Returns null if the index is out of bounds or if the list is empty.
 */
fun List<*>.elementByIndex(index: Int): Any? {
    return if (!isValidIndex(index)) null else this[index]
}
