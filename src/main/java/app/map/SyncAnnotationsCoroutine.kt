/*
 * Reconciles the map's point annotations with the event list in the discovery state, doing nothing
 * while the annotation manager or mapEvents is null. Each existing annotation's JSON data is
 * parsed back into a MarkerInformationViewEntity and matched to an event; unmatched annotations
 * are deleted and matched events are struck from a working copy, so only events without a marker
 * get new ones. New markers carry the data that later runs match against.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import discovery.DiscoveryScreenState
import kotlinx.coroutines.CoroutineScope
import map.view.MarkerInformationViewEntity

/**
 * Syncs map annotations with the current discovery state.
 */
class SyncAnnotationsCoroutine(
    private val annotationState: MutableState<PointAnnotationManager?>,
    private val sheetState: State<DiscoveryScreenState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val annotationManager = annotationState.value
        if (annotationManager != null) {
            val mapEvents = sheetState.value.mapEventsViewEntity
            if (mapEvents != null) {
                val events = mapEvents.eventInformationSolmeNia
                val eventList = events.toMutableList()
                // Drop annotations whose event is gone; keep the rest and skip re-adding their events
                for (annotation in annotationManager.annotations) {
                    // Annotations without data are neither deleted nor matched, so they stay on
                    // the map.
                    val jsonElement = annotation.getData() ?: continue
                    val markerInfo = Gson().fromJson(jsonElement, MarkerInformationViewEntity::class.java)
                    val event = events.firstOrNull {
                        // A match needs both the id as a string and the slug to be equal.
                        it.id.toString() == markerInfo.getEventId() && it.slug == markerInfo.getSlug()
                    }
                    if (event == null) {
                        annotationManager.delete(annotation)
                    } else {
                        // Striking the event from the copy keeps it from getting a second marker
                        // in the loop below.
                        eventList.remove(event)
                    }
                }

                for (event in eventList) {
                    // Point.fromLngLat takes longitude first.
                    val point = Point.fromLngLat(event.lng.toDouble(), event.lat.toDouble())
                    val emoji = event.mainSkill.sticker

                    // Emoji on a white, shadowed circle
                    val bitmap = Bitmap.createBitmap(125, 125, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    circlePaint.color = Color.WHITE
                    circlePaint.style = Paint.Style.FILL
                    circlePaint.setShadowLayer(10.0f, 0.0f, 4.0f, Color.GRAY)
                    val size = 110f
                    val center = size / 2.0f
                    // The circle is centered at 55 with radius 110 / 2.2 = 50, spanning 5 to 105
                    // inside the 125-pixel bitmap, which leaves room for the shadow's 4-pixel
                    // downward offset and blur.
                    canvas.drawCircle(center, center, size / 2.2f, circlePaint)
                    val textPaint = TextPaint()
                    textPaint.color = Color.BLACK
                    textPaint.textSize = size * 0.5f
                    textPaint.textAlign = Paint.Align.CENTER
                    val ascent = textPaint.ascent()
                    // The baseline is shifted so the glyph's ascent-to-descent span is centered on
                    // the circle; ascent is negative, so with ascent -50 and descent 15 the
                    // baseline lands at 55 + 17.5 = 72.5.
                    canvas.drawText(emoji, center, center - (textPaint.descent() + ascent) / 2, textPaint)

                    // The stored data includes the event's id string and slug, the two fields the
                    // matching loop above reads back on later runs.
                    val customData = Gson().toJsonTree(
                        MarkerInformationViewEntity(
                            event.lat.toDouble(),
                            event.lng.toDouble(),
                            event.id.toString(),
                            event.slug
                        )
                    )
                    annotationManager.create(
                        PointAnnotationOptions()
                            .withPoint(point)
                            .withIconImage(bitmap)
                            .withData(customData)
                    )
                }
            }
        }
    }
}
