/*
 * Adapts one upstream flow value at a time into the value a downstream collector expects. The
 * integer case fixed at construction picks which conversion `emit` applies. Each case casts the
 * incoming value to the type it expects, so a value of another type throws `ClassCastException`.
 * Cases 1, 2, 3, 6, 10 and 15 act as filters and may emit nothing for a value. The other cases map
 * each value to exactly one emission, and any case number outside 0 to 28 falls to the
 * preferences-based boolean check at the end.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.chat.ChatMessage
import app.entity.toMillisFraction
import app.checkout.PaymentState
import app.ui4.TextFieldController
import app.ui4.ValidationState
import app.forms.FieldEntry
import app.map.MapUiState
import app.chat.MessageItemInformationViewEntity
import app.payment.NewSelection
import app.payment.SavedSelection
import app.payment.Selection
import app.payment.UserSaveRequest
import app.payment.WalletSelection
import app.session.SessionKeys
import app.settings.PreferenceKeys
import app.ui3.isNotBlank
import app.user.fields.UserFields
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleDataLoadedType
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * `downstream` receives every converted value, and `caseIndex` stays fixed for the collector's
 * lifetime, so one instance always applies the same conversion.
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {

    // Defaults to forwarding the map state's mode (case 13).
    constructor(downstream: FlowCollector<Any?>) : this(downstream, 13)

    /**
     * Suspends until `downstream` accepts the emitted value, so backpressure from the downstream
     * collector reaches the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        val keyA = SessionKeys.userNameKey
        val keyB = SessionKeys.userFirstNameKey
        val keyC = SessionKeys.completedKey
        when (caseIndex) {
            0 -> {
                // Unwraps a store state: a failed state rethrows its stored exception, and a
                // closed or corrupted state throws `IllegalStateException`. Only an `ActionLambda`
                // state yields data to forward.
                val data = when (val state = value as StoreState) {
                    is FailedState -> throw state.exception
                    is ActionLambda -> state.value
                    is ClosedState, is CorruptedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }
            1 -> {
                // Passes only `SOURCES` load events. Events of every other type are dropped
                // without emitting anything, and cases 2 and 3 work the same way for `STYLE` and
                // `SPRITE`.
                if ((value as StyleDataLoaded).type == StyleDataLoadedType.SOURCES) {
                    downstream.emit(value)
                    return
                }
            }
            2 -> {
                if ((value as StyleDataLoaded).type == StyleDataLoadedType.STYLE) {
                    downstream.emit(value)
                    return
                }
            }
            3 -> {
                if ((value as StyleDataLoaded).type == StyleDataLoadedType.SPRITE) {
                    downstream.emit(value)
                    return
                }
            }
            4 -> {
                // Keeps pairs keyed by `saveForFutureUse` and reads their entry text with
                // `parseBoolean`, which gives true only for "true" in any letter case. For
                // example, "TRUE" becomes `RequestReuse`, while "yes" or null becomes
                // `RequestNoReuse`.
                val list =
                    (value as List<*>).filter { (it as Pair<*, *>).first == TextFieldController.saveForFutureUse }
                        .map { java.lang.Boolean.parseBoolean(((it as Pair<*, *>).second as FieldEntry).value) }
                        .map { if (it as Boolean) UserSaveRequest.RequestReuse else UserSaveRequest.RequestNoReuse }
                // Only the first matching pair counts, and a list with no such pair yields
                // `NoRequest`.
                downstream.emit(list.firstOrNull() ?: UserSaveRequest.NoRequest)
            }
            5 -> {
                // If a key repeats in the list, the later pair's value wins in the map.
                downstream.emit((value as List<Pair<*, *>>).toMap())
            }
            6 -> {
                val dailyUsarioCount = value
                // A null value is dropped, so downstream never receives null from this case.
                if (dailyUsarioCount != null) {
                    downstream.emit(dailyUsarioCount)
                    return
                }
            }
            7 -> {
                // Emits null when the currency key is absent from the preferences.
                downstream.emit((value as Preferences).get(PreferenceKeys.selectedCurrency))
            }
            8 -> {
                downstream.emit((value as ValidationState).isLoading())
            }
            9 -> {
                val status = value as StripeIntent.Status?
                val state: PaymentState = if (status != null) {
                    // Mapped by the position of the status in its enum.
                    when (status.ordinal) {
                        // Maps the status by its enum position, sending positions 0, 1, 3, 4 and 6
                        // to `Failed`. An enum with more than seven constants would reach the
                        // `else` branch and throw.
                        0, 1, 3, 4, 6 -> PaymentState.Failed
                        2 -> PaymentState.Active
                        5 -> PaymentState.Success
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // A missing status counts as `Active`.
                    PaymentState.Active
                }
                downstream.emit(state)
            }
            10 -> {
                val selection = value as Selection
                // Any other kind of `Selection` is dropped without emitting anything.
                if (selection is SavedSelection || selection is NewSelection || selection == WalletSelection) {
                    downstream.emit(value)
                    return
                }
            }
            11 -> {
                val entry = value as FieldEntry
                // Emits the entry's value only when the entry is complete, and emits null
                // otherwise.
                downstream.emit(entry.takeIf { it.isComplete }?.value)
            }
            12 -> {
                val messageId = value as ChatMessage
                val id = messageId.id
                val createdAtRaw = messageId.createdAt
                // Timestamps are parsed as UTC, while the comparisons below use `Calendar`'s
                // default zone. This means "today" and "this week" are judged in local time.
                val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault())
                isoFormat.timeZone = TimeZone.getTimeZone("UTC")
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
                val dateFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
                var formattedTime = ""
                // The raw timestamp is first normalised by `toMillisFraction` before parsing, and
                // a parse failure leaves `formattedTime` as an empty string.
                val createdAtDate: Date? = try {
                    isoFormat.parse(createdAtRaw.toMillisFraction())
                } catch (_: Exception) {
                    // Keep empty time instead of crashing.
                    null
                }
                if (createdAtDate != null) {
                    val now = Calendar.getInstance()
                    val messageTime = Calendar.getInstance()
                    messageTime.time = createdAtDate
                    formattedTime = when {
                        // Picks the display format in this order: same local day gives "HH:mm",
                        // same week of the same year gives the full weekday name, and anything
                        // older gives a short date such as "Mon, Mar 3".
                        now.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == messageTime.get(Calendar.DAY_OF_YEAR) -> {
                            timeFormat.format(createdAtDate)
                        }
                        now.get(Calendar.WEEK_OF_YEAR) == messageTime.get(Calendar.WEEK_OF_YEAR) && now.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR) -> {
                            dayFormat.format(createdAtDate)
                        }
                        else -> {
                            dateFormat.format(createdAtDate)
                        }
                    }
                }
                // `chatId` and `senderNr` are always fixed at -1. `btnInt` comes from `parseInt`,
                // which throws `NumberFormatException` when `btn` is not an integer string, and
                // that failure ends the collection.
                val messageViewEntity = MessageItemInformationViewEntity(
                    id = id,
                    time = formattedTime,
                    text = messageId.text,
                    chatId = -1,
                    senderId = messageId.senderId,
                    senderNr = -1L,
                    senderName = messageId.senderName,
                    isView = false,
                    btnInt = Integer.parseInt(messageId.btn),
                    otherId = messageId.otherId,
                    isLoading = false
                )
                downstream.emit(messageViewEntity)
            }
            13 -> {
                downstream.emit((value as MapUiState).mode)
            }
            14 -> {
                val location = value as Location
                // Builds a three-coordinate point when altitude is present. If that call returns
                // null, it falls back to a longitude and latitude point.
                val point = if (location.altitude != null) {
                    Point.fromLngLat(
                        location.longitude,
                        location.latitude,
                        location.altitude!!
                    ) ?: Point.fromLngLat(location.longitude, location.latitude)
                } else {
                    Point.fromLngLat(location.longitude, location.latitude)
                }
                downstream.emit(point)
                return
            }
            15 -> {
                val bearing = (value as Location).bearing
                // Locations without a bearing are skipped.
                if (bearing != null) {
                    downstream.emit(bearing)
                    return
                }
            }
            16 -> {
                downstream.emit((value as MapUiState).settings)
            }
            17 -> {
                // Narrows the camera's double bearing to `Float`, which may lose precision.
                downstream.emit((value as CameraChanged).cameraState.bearing.toFloat())
            }
            18 -> {
                // Reads the session user-name key captured as `keyA` at the top of `emit`.
                downstream.emit((value as Preferences).get(keyA))
            }
            19 -> {
                downstream.emit((value as Preferences).get(UserFields.emailKey))
            }
            20 -> {
                downstream.emit((value as Preferences).get(UserFields.firstNameKey))
            }
            21 -> {
                val latitude = (value as Preferences).get(UserFields.lastKnownLatitudeKey)
                val longitude = (value as Preferences).get(UserFields.lastKnownLongitudeKey)
                // Emits the pair even when either coordinate is missing, so either half may be
                // null.
                downstream.emit(Pair(latitude, longitude))
            }
            22 -> {
                downstream.emit((value as Preferences).get(UserFields.lastNameKey))
            }
            23 -> {
                // Reads the session first-name key captured as `keyB`.
                downstream.emit((value as Preferences).get(keyB))
            }
            24 -> {
                downstream.emit((value as Preferences).get(UserFields.idKey))
            }
            25 -> {
                val latitude = (value as Preferences).get(UserFields.locationLatitudeKey)
                val longitude = (value as Preferences).get(UserFields.locationLongitudeKey)
                // Like case 21, but uses the location keys rather than the last-known ones.
                downstream.emit(Pair(latitude, longitude))
            }
            26 -> {
                downstream.emit((value as Preferences).get(UserFields.usernameKey))
            }
            27 -> {
                // The comparison `== true` turns an absent key into false, so this case always
                // emits a non-null boolean. Case 28 does the same.
                downstream.emit((value as Preferences).get(UserFields.hobbiesSectionVisibleKey) == true)
            }
            28 -> {
                downstream.emit((value as Preferences).get(UserFields.bankInformationCompletedKey) == true)
            }
            else -> {
                // Emits true only when the user name and first name are both not blank and the
                // completed flag is stored as true. The `&&` operator stops at the first failing
                // check.
                val preferences = value as Preferences
                downstream.emit(
                    isNotBlank(preferences.get(keyA) as String?) &&
                        isNotBlank(preferences.get(keyB) as String?) &&
                        (preferences.get(keyC) == true)
                )
            }
        }
    }
}
