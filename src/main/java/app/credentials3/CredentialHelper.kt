/*
 * Turns a callback-driven credential request into a suspend call and picks a provider from the
 * request's option types and the SDK level. The companion object maps an all-events response model
 * into view entities. That mapping reformats the start time for display and flags an event as
 * ended when its end time is already past. Unknown event types become SOCIAL, and an event counts
 * as owned when the organizer id, as text, equals currentUserId, so a null currentUserId never
 * matches. The companion also has small helpers that build Path values from strings and files and
 * filter out ".class" names.
 */
package app.credentials3

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import app.event.model.AllEventsResponseModel
import app.events6.AddressGalleryViewEntity
import app.events6.AllEventsViewEntity
import app.events6.EventInformationViewEntity
import app.events6.EventUserInformationViewEntity
import app.events6.SkillViewEntity
import app.ui3.joinNonEmptySegments
import app.ui3.upgradeToHttps
import coroutinecallbacks.ContinuationOutcomeCallback
import credentialerrors.CredentialResult
import credentials.CredentialOutcomeCallback
import credentials.CredentialProvider
import credentials.CredentialRequest
import credentials.PlatformCredentialProvider
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.suspendCancellableCoroutine
import org.lannera.viwin.data.solmeNia.events.all.EventType
import pathinternal.bufferToPath
import paths.Buffer2
import paths.Path
import providerfactory.CredentialProviderSelector

class CredentialHelper {

    /**
     * Suspends until the chosen provider reports through finalCallback, which wraps this
     * continuation, so the value returned is whatever that callback resumes with.
     */
    suspend fun getCredential(
        context: Context,
        request: CredentialRequest
    ): Any? {
        return suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // Cancelling the calling coroutine cancels the signal handed to the provider, so the
            // provider can stop a request nobody is waiting for.
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
            }

            // create the internal callbacks
            val finalCallback = ContinuationOutcomeCallback(
                continuation
            )

            val pendingCallback = CredentialOutcomeCallback()

            val providerSelector = CredentialProviderSelector(context, 1)

            // True when any option has the restore-credential type; such requests bypass the SDK
            // check and always go to the default provider.
            val mDigitalCredentialProvider =
                request.credentialOptions.any { it.type == "androidx.credentials.TYPE_RESTORE_CREDENTIAL" }

            val credentialProvider: CredentialProvider? =
                if (mDigitalCredentialProvider) {
                    providerSelector.defaultProvider()
                } else {
                    // the options are walked without being inspected
                    for (option in request.credentialOptions) {
                    }
                    // From API 34 the platform provider is used only if it reports being available
                    // on the device; otherwise the default provider takes over.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // prefer the platform provider, else fall back to the default one
                        PlatformCredentialProvider(providerSelector.context)
                            .takeIf { it.isAvailableOnDevice() }
                            ?: providerSelector.defaultProvider()
                    } else if (Build.VERSION.SDK_INT <= 33) {
                        providerSelector.defaultProvider()
                    } else {
                        null
                    }
                }

            // With no provider resolved, the error goes straight to finalCallback with code 3 and
            // no provider is called.
            if (credentialProvider == null) {
                finalCallback.onError(
                    CredentialResult(
                        "getCredentialAsync no provider dependencies " +
                                "found - please ensure the desired provider dependencies " +
                                "are added",
                        3,
                    )
                )
            } else {
                // The provider gets both callbacks and the same cancellation signal that the
                // coroutine's cancellation handler triggers.
                credentialProvider.onGetCredential(
                    context,
                    request,
                    cancellationSignal,
                    pendingCallback,
                    finalCallback
                )
            }
        }
    }

    companion object {
        /**
         * Throws ParseException when a start or end time does not match the
         * "yyyy-MM-dd'T'HH:mm:ss" pattern, so one malformed event fails the whole conversion
         * rather than being skipped.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun convertResponse(currentUserId: String?, responseModel: AllEventsResponseModel): AllEventsViewEntity{
            val eventsList = responseModel.events.map { event ->
                EventInformationViewEntity(
                    about = event.about,
                    addressDescription = event.addressDescription,
                    addressGallery = event.addressGallery?.map {
                        // A null gallery stays null, not an empty list, because of the safe call
                        // before map.
                        AddressGalleryViewEntity(
                            addressId = it.addressId,
                            url = it.url
                        )
                    },
                    createdAt = event.createdAt,
                    currency = event.currency,
                    endTime = event.endTime,
                    files = event.files.map { file ->
                        file.fileUrl.upgradeToHttps()
                    },
                    eventId = event.eventId,
                    isDonation = event.isDonation,
                    isFollow = event.isFollow,
                    lat = event.lat,
                    link = event.link,
                    lng = event.lng,
                    mainSkill = event.mainSkill.let {
                        // The main skill and each entry of the skills list are mapped the same
                        // way, with the sticker passed through joinNonEmptySegments.
                        SkillViewEntity(
                            skillId = it.skillId,
                            skillName = it.skillName,
                            sticker = it.sticker.joinNonEmptySegments(),
                            isMain = it.isMain
                        )
                    },
                    maxCapacity = event.maxCapacity,
                    pendingUsersCount = event.pendingUsersCount,
                    price = event.price,
                    privacy = event.privacy,
                    skills = event.skills.map {
                        SkillViewEntity(
                            skillId = it.skillId,
                            skillName = it.skillName,
                            sticker = it.sticker.joinNonEmptySegments(),
                            isMain = it.isMain
                        )
                    },
                    slug = event.slug,
                    startTime = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    ).let {
                        // The start time is parsed and re-formatted in the device's default time
                        // zone, so its wall-clock fields carry over unchanged into a short
                        // "weekday, month day" label with unpadded day; the non-null assertion
                        // relies on parse returning a date or throwing.
                        SimpleDateFormat("E, MMM d", Locale.ENGLISH).format(it.parse(event.startTime)!!)
                    },
                    timezone = event.timezone,
                    title = event.title,
                    type = when (event.type) {
                        "paid" -> EventType.PAID
                        "social" -> EventType.SOCIAL
                        "group" -> EventType.GROUP
                        else -> EventType.SOCIAL
                    },
                    userInformation = EventUserInformationViewEntity(
                        email = event.user.email,
                        firstName = event.user.firstName,
                        followersCount = event.user.followersCount,
                        userId = event.user.userId,
                        isCompleteBankAccount = event.user.isCompleteBankAccount,
                        isOnline = event.user.isOnline,
                        lastName = event.user.lastName,
                        lat = event.user.lat,
                        lng = event.user.lng,
                        location = event.user.location,
                        photoUrl = event.user.photoUrl,
                        username = event.user.username
                    ),
                    userStatus = event.userStatus,
                    users = event.users.map {
                        // Every attendee is copied with the same fields as the organizer's user
                        // information, in the same order.
                        EventUserInformationViewEntity(
                            email = it.email,
                            firstName = it.firstName,
                            followersCount = it.followersCount,
                            userId = it.userId,
                            isCompleteBankAccount = it.isCompleteBankAccount,
                            isOnline = it.isOnline,
                            lastName = it.lastName,
                            lat = it.lat,
                            lng = it.lng,
                            location = it.location,
                            photoUrl = it.photoUrl,
                            username = it.username
                        )
                    },
                    usersCount = event.usersCount,
                    eventEnded = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
                        event.endTime
                    )?.let {
                        // The end time is read as UTC and compared with the current instant, so an
                        // event ends exactly when that instant has passed; a null parse result
                        // falls back to false.
                        it.time < Date().time
                    } ?: false,
                    isOwner = event.user.userId.toString() == currentUserId
                )
            }
            // An empty events list in the response gives an AllEventsViewEntity with an empty
            // list.
            return AllEventsViewEntity(
                events = eventsList
            )
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // The suffix check ignores case, so both "A.class" and "A.CLASS" return false.
            return !path.name.endsWith(".class", true)
        }

        @JvmStatic
        fun String.toPath(normalize: Boolean): Path {
            val buffer = Buffer2()
            buffer.writeUtf8(this)
            return bufferToPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): Path = file.toString().toPath(false)
    }

}
