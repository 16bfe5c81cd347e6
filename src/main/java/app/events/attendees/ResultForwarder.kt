/*
 * Turns one class into many small callbacks. As a function, it switches on kind, takes a value
 * from the stored source or from the argument, and hands it to the stored target. The target is a
 * one-argument function for most kinds, and a map or share view model for the rest. As an OkHttp
 * Callback, it resumes the Continuation held in source with the call's outcome. Every cast is
 * unchecked, so source and target must have the types that kind expects, or invoke throws
 * ClassCastException.
 */
package app.events.attendees

import android.content.Context
import org.lannera.viwin.R
import app.certificate.CertificateGalleryViewEntity
import app.certificates2.CertificateInformationViewEntity
import app.error.RemoveFollowerApprovalDialog
import app.feature.details.CheckedUserInformationViewEntity
import app.feature.info.FollowingsInformationViewEntity
import app.feature.labels.UserInformationViewEntity
import app.feature.names.RequestedUserInformationViewEntity
import app.feature.playback.FollowerInformationViewEntity
import app.link.LinkInfo
import app.map.events.GeocodingItemViewEntity
import app.map.markers.MapViewModel
import app.map.markers.ReverseGeocodeTask
import app.map.points.MapSearchViewModel
import app.map.points.ReverseGeocodeCoroutine
import app.navigation5.ShowCertificateDetails
import app.navigation5.ShowExperienceDetails
import app.photo.PhotoViewerViewEntity
import app.selection.Event
import app.selection.SingleSelection
import app.aboutme.AboutMeGalleryViewEntity
import app.share.controller.ShareController
import app.share.controller.SkillSelectionUpdater
import app.text.TextInfo
import com.mapbox.geojson.Point
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// kind selects which of the forwarding behaviours below invoke() performs
class ResultForwarder(val kind: Int, val target: Any?, val source: Any?) : Function1<Any?, Unit>, Callback {
    /**
     * Fixes kind to 4, with the event as source and the function as target.
     */
    constructor(source: Event?, target: Function1<Any?, *>?) : this(4, target, source)

    /**
     * Only kinds 4 and 10 read p1; every other kind ignores the argument and works from the
     * captured source.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = (source as CheckedUserInformationViewEntity).username
                (target as Function1<Any?, Unit>).invoke(result)
            }
            1 -> {
                val result = (source as UserInformationViewEntity).username
                (target as Function1<Any?, Unit>).invoke(result)
            }
            2 -> {
                val result = (source as RequestedUserInformationViewEntity).username
                (target as Function1<Any?, Unit>).invoke(result)
            }
            // Point.fromLngLat takes longitude first, so lng then lat is the required order. After
            // the reverse geocode is launched, the search is cleared straight away rather than
            // after the lookup finishes.
            3 -> {
                val coordinate = (source as GeocodingItemViewEntity).coordinateInformationViewEntity
                val point = Point.fromLngLat(coordinate.lng, coordinate.lat)
                (target as MapSearchViewModel).apply {
                    launchInContext(EmptyCoroutineContext, ReverseGeocodeCoroutine(point, this, null))
                    clearSearch()
                }
            }
            // SingleSelection events are dropped here, so only other Event types forward the
            // argument to target.
            4 -> {
                (source as Event).let { event ->
                    if (event !is SingleSelection<*>)
                        (target as Function1<Any?, Unit>).invoke(p1)
                }
            }
            // The link's url becomes the viewer id and its uri is passed alongside; kinds 8 and 12
            // build the same viewer from gallery entities.
            5 -> {
                val id = (source as LinkInfo).url
                val uri = source.uri
                val viewer = PhotoViewerViewEntity(uri = uri, id = id)
                (target as Function1<Any?, Unit>).invoke(viewer)
            }
            6 -> {
                val key = ShowExperienceDetails((source as TextInfo).id.toString())
                (target as Function1<Any?, Unit>).invoke(key)
            }
            // Kind 3 does the same for MapSearchViewModel, but ReverseGeocodeTask takes the view
            // model before the point, while ReverseGeocodeCoroutine takes the point first.
            7 -> {
                val coordinate = (source as GeocodingItemViewEntity).coordinateInformationViewEntity
                val point = Point.fromLngLat(coordinate.lng, coordinate.lat)
                (target as MapViewModel).apply {
                    launchInContext(EmptyCoroutineContext, ReverseGeocodeTask(this, point, null))
                    clearSearch()
                }
            }
            8 -> {
                val id = (source as AboutMeGalleryViewEntity).url
                val uri = source.uri
                (target as Function1<Any?, Unit>).invoke(PhotoViewerViewEntity(uri = uri, id = id))
            }
            // Kinds 0, 1, 2, 9 and 11 differ only in the entity type whose username they forward.
            9 -> {
                (target as Function1<Any?, Unit>)((source as FollowerInformationViewEntity).username)
            }
            // The entity comes from the call argument, while source must be a Context for the
            // string lookup. The username fills the format string under the default locale. The
            // same SkillSelectionUpdater launch runs in both branches, either at once or from the
            // dialog's confirm action.
            10 -> {
                (p1 as FollowerInformationViewEntity).let { information ->
                    // Followed entries ask for confirmation before the update is launched
                    if (information.isFollow)
                        (target as ShareController).showDialog(RemoveFollowerApprovalDialog(
                                String.format(
                                        Locale.getDefault(),
                                        (source as Context).getString(R.string.is_it_ok_remove),
                                        information.username
                                )) {
                            (target as ShareController).launchInContext(EmptyCoroutineContext, SkillSelectionUpdater(target, information, null))
                        })
                    else (target as ShareController).launchInContext(EmptyCoroutineContext, SkillSelectionUpdater(target, information, null))
                }
            }
            11 -> {
                val key = (source as FollowingsInformationViewEntity).username
                (target as Function1<Any?, Unit>).invoke(key)
            }
            12 -> {
                val id = (source as CertificateGalleryViewEntity).url
                val uri = source.uri
                (target as Function1<Any?, Unit>).invoke(PhotoViewerViewEntity(uri = uri, id = id))
            }
            13 -> {
                val key = ShowCertificateDetails((source as CertificateInformationViewEntity).id.toString())
                (target as Function1<Any?, Unit>).invoke(key)
            }
            else -> {
                // Cancels the pending call; failures while cancelling are ignored
                try {
                    (target as Call).cancel()
                } catch (ignored: Throwable) {

                }
            }
        }
    }

    /**
     * A call cancelled through the fallback branch of invoke still reports failure here, but its
     * IOException is not passed to the continuation.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) (source as Continuation<Response>).resumeWithException(e)
    }

    /**
     * Any response, whatever its HTTP status code, resumes the continuation. The response is
     * handed over unclosed, so the resumed code must close it.
     */
    override fun onResponse(call: Call, response: Response) {
        (source as Continuation<Response>).resume(response)
    }
}
