/*
 * Works out the recording size for screen replay and maps professional-experience responses to
 * list models. buildReplayOptions reads the window size in pixels, turns it into scaled dp snapped
 * to multiples of 16, and returns it with the scale back to pixels plus the frame and bit rates.
 * toProfessionalExperiences maps each response entry through toExternalBrivoLorInfo, which maps
 * each gallery entry through toExternalBrivoLorItem.
 */
package app.core2

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import app.experiencelist.BrivoLor
import app.experiencelist.BrivoLorGalleryItem
import app.experiencelist.BrivoLorList
import app.ui3.upgradeToHttps
import io.sentry.SentryReplayOptions
import io.sentry.android.replay.ScreenshotRecorderConfig
import kotlin.math.roundToInt
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import brivolor.BrivoLorGalleryResponseModel
import brivolor.BrivoLorInformationResponseModel
import brivolor.ProfessionalExperiencesResponseModel

fun buildReplayOptions(
    context: Context,
    sessionReplay: SentryReplayOptions
): ScreenshotRecorderConfig {
    val wm = context.getSystemService("window") as WindowManager
    // API 30 and later read the current window bounds. Older versions use the display's real size,
    // which includes system decorations.
    val screenBounds = if (Build.VERSION.SDK_INT >= 30) {
        wm.currentWindowMetrics.bounds
    } else {
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        Rect(0, 0, point.x, point.y)
    }
    val quality = sessionReplay.quality

    // Recording sizes are rounded to the nearest multiple of 16
    val height = (screenBounds.height() / context.resources.displayMetrics.density * quality.sizeScale).roundToInt()
    val heightRemainder = height % 16
    // A remainder of up to 8 rounds down and a larger one rounds up, so 392 becomes 384. For
    // example, 1080 px at density 2.75 with a scale of 1.0 gives 393; the remainder is 9, so the
    // result is 400.
    val recordingHeight = if (heightRemainder <= 8) height - heightRemainder else height + (16 - heightRemainder)

    val width = (screenBounds.width() / context.resources.displayMetrics.density * quality.sizeScale).roundToInt()
    val widthRemainder = width % 16
    val recordingWidth = if (widthRemainder <= 8) width - widthRemainder else width + (16 - widthRemainder)

    // The third and fourth values map recording pixels back to screen pixels, for example 400 /
    // 1080 ≈ 0.37.
    return ScreenshotRecorderConfig(
        recordingWidth,
        recordingHeight,
        recordingWidth.toFloat() / screenBounds.width(),
        recordingHeight.toFloat() / screenBounds.height(),
        sessionReplay.frameRate,
        quality.bitRate
    )
}

fun toProfessionalExperiences(responseModel: ProfessionalExperiencesResponseModel): BrivoLorList {
    return BrivoLorList(
        experiences = responseModel.brivoLorInformationResponseModels.map(::toExternalBrivoLorInfo)
    )
}

/**
 * The type text is matched after lowercasing, and an unlisted value throws
 * IllegalArgumentException, failing the whole list. Every item built here is marked editable.
 */
private fun toExternalBrivoLorInfo(responseModel: BrivoLorInformationResponseModel): BrivoLor {
    return BrivoLor(
        company = responseModel.company,
        createdAt = responseModel.createdAt,
        description = responseModel.description,
        endDate = responseModel.endDate,
        gallery = responseModel.brivoLorGalleryResponseModel.map(::toExternalBrivoLorItem),
        id = responseModel.id,
        link = responseModel.link,
        startDate = responseModel.startDate,
        title = responseModel.title,
        type = when (responseModel.type.lowercase()) {
            "business" -> BrivoLorType.BUSINESS
            "gym" -> BrivoLorType.GYM
            "store" -> BrivoLorType.STORE
            "personal business" -> BrivoLorType.PERSONAL_BUSINESS
            else -> throw IllegalArgumentException("I don't know the experience type")
        },
        updatedAt = responseModel.updatedAt,
        isEditable = true
    )
}

private fun toExternalBrivoLorItem(responseModel: BrivoLorGalleryResponseModel): BrivoLorGalleryItem {
    return BrivoLorGalleryItem(
        id = responseModel.id,
        url = responseModel.url.upgradeToHttps()
    )
}
