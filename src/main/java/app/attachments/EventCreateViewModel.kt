/*
 * Holds and updates the state of a multi-step event-creation form: title, description and skill
 * first, then type, price, date, times, capacity, location and photos. Each setter copies the
 * current EventStepsState from store and emits it. Several setters then emit a second copy whose
 * next-button flag comes from isFormValid or isSecondStepValid, so the validator reads the values
 * emitted just before. One-off effects such as snackbars, map points, photo picking and navigation
 * go out through sendEvent instead of the state. Submitting uploads the fileInformationSolmeNia
 * photos, then the addressGallery photos, one item at a time, and only then runs CreateEventJob.
 */
package app.attachments

import app.errors.BaseViewModel
import app.data.auth.AuthenticationRepository
import app.events5.EventRepository
import app.data.payment.PaymentRepository
import app.data.profile.ProfileRepository
import app.data.skills.SkillsRepository
import profile.photo.FileRepository
import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import app.event.create.EventStepsState
import app.event.create.LinkEvent
import app.event.create.PointEvent
import app.event.create.ShowSnackBar
import app.geo.MapRepository
import app.profile3.ProfileActionCallback
import skill.entity.SkillInformationViewEntity
import app.utils.isValidCapacity
import com.mapbox.geojson.Point
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.net.Uri
import app.events.steps.UriLoader
import app.event.create.EventCreateEvent
import app.event.create.NavigateBackEvent
import app.event.create.PickPhotoEvent
import app.events.EventTypeInformationViewEntity
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

/**
 * The initial state is built from 47 positional arguments. If EventStepsState's parameters are
 * reordered, values shift to other fields with no compile error wherever the types still match.
 */
class EventCreateViewModel(
    val eventRepository: EventRepository,
    val uploadFileRepository: FileRepository,
    val authenticationRepository: AuthenticationRepository,
    val profileRepository: ProfileRepository,
    val skillsRepository: SkillsRepository,
    val mapRepository: MapRepository,
    val paymentRepository: PaymentRepository
) : BaseViewModel<EventStepsState, Any>(
    MutableStateFlow(
        EventStepsState(
            false, false, false, true, false, false, true, false, "", -1,
            "", null, null, null, "", false, false, false, false, "",
            false, false, -1, false, null, "", "", -1, "", "",
            "", "", -1, "", -1, null, "", -1, true, "",
            -1, true, true, false, null, ArrayList(), ArrayList()
        )
    )
) {
    var dialogJob: Job? = null

    /** The skill whose removal the delete dialog asks to confirm. */
    var selectedSkillToDelete: SkillInformationViewEntity? = null

    /** The place picked on the map, where the event is created, whether or not it has an address. */
    var pickedPlace: Pair<Double, Double>? = null

    /**
     * All four checks must hold. "abcd" fails the length check, and five spaces pass the length
     * check but fail isBlank. No skill selected (null) also fails.
     */
    fun isFormValid(): Boolean {
        val state = store.value
        return !state.titleEditText.isBlank()
                && state.titleEditText.length >= 5
                && !state.aboutEventEditText.isBlank()
                && state.selectedSkillsForEvent != null
    }

    /**
     * The second emit reads store.value after the first, so isFormValid sees the skill just chosen
     * rather than the previous one.
     */
    fun onSkillSelected(skill: SkillInformationViewEntity) {
        emit(store.value.copy(selectedSkillsForEvent = skill))
        emit(store.value.copy(firstStepNextButtonIsEnabled = isFormValid()))
    }

    /**
     * The limit is strict, so the gallery holds at most 6 items: with 5 items this returns true
     * and a sixth can be picked, with 6 it returns false. addPhoto consults it when forAddress is
     * true.
     */
    fun canAddSkill(): Boolean {
        return store.value.addressGallery.size < 6
    }

    /**
     * Clears both upload flags on every addressGallery item and keeps the items, their order and
     * their uris unchanged.
     */
    fun resetSkillSelections() {
        emit(
            store.value.copy(
                addressGallery = store.value.addressGallery
                    .toMutableList()
                    .map { item ->
                        item.copy(
                            isInQueueForUploading = false,
                            isUploading = false
                        )
                    },
            )
        )
    }

    // Uploads the items one after another and calls onComplete once all have been handled.
    suspend fun processSkillsSequentially(
        skills: ArrayList<AddressGalleryViewEntity>,
        index: Int,
        onComplete: suspend () -> Unit,
        idResponse: (fileId: String?) -> Unit,
    ) {
        // This base case also covers an empty list at index 0: onComplete runs at once with no
        // upload.
        if (index >= skills.size) {
            onComplete()
            return
        }

        val skill = skills[index]

        // This continuation moves on to index + 1 and is handed to uploadGalleryUseCase. The next
        // item starts only when that use case invokes it, and onComplete is reached only through
        // this chain.
        val uploadJob: suspend () -> Unit = {
            processSkillsSequentially(
                skills = skills,
                index = index + 1,
                onComplete = onComplete,
                idResponse = idResponse
            )
        }

        // The upload runs in the coroutine started by launchInContext. The end of the whole chain
        // is reported through onComplete, not by this function returning.
        launchInContext(EmptyCoroutineContext) {
            uploadGalleryUseCase(
                idResponse = {
                    idResponse(it)
                },
                uploadJob = uploadJob,
                item = skill,
                uploadFileRepository = uploadFileRepository
            )
        }
    }

    /**
     * Sets isInQueueForUploading on each item to whether its uri equals image.uri and
     * isToUploadImage is true. For gallery [a, b] with image b, the result is [false, true]; with
     * isToUploadImage false, every item becomes false. Items sharing a uri are all marked, and
     * isUploading is left as it was.
     */
    fun markSkillSelected(
        image: AddressGalleryViewEntity,
        isToUploadImage: Boolean
    ) {
        emit(
            value = store.value.copy(
                addressGallery = store.value.addressGallery
                    .toMutableList()
                    .map { item ->
                        item.copy(
                            isInQueueForUploading = image.uri == item.uri
                                    && isToUploadImage
                        )
                    },
            )
        )
    }

    /**
     * Sends the raw capacity text out as a LinkEvent description, then recomputes the second
     * step's next-button flag from the current state.
     */
    fun refreshValidity() {
        sendEvent(
            LinkEvent(
                description = store.value.rawEventCapacity
            )
        )
        emit(
            store.value.copy(
                secondStepNextButtonIsEnabled = isSecondStepValid()
            )
        )
    }

    /**
     * A null name answers null without calling the repository. Otherwise the first skill whose
     * name matches exactly, case included, is passed on, so "Yoga" does not match "yoga". A failed
     * fetch or no match also yields null.
     */
    suspend fun findMatchingSkill(
        name: String?,
        callback: ProfileActionCallback
    ) {
        if (name == null) {
            callback(null)
            return
        }

        val result = skillsRepository.fetchAuthState()
        if (result.isSuccess) {
            val matched = result.getOrThrow()
                .skills
                .firstOrNull { skill ->
                    skill.name.equals(name, ignoreCase = false)
                }
            callback(matched)
        } else {
            callback(null)
        }
    }

    /** Shows a failed request's message in a snackbar. */
    fun showErrorMessage(message: String) {
        sendEvent(ShowSnackBar(message = message))
    }

    /** Ends the session the server no longer accepts. */
    fun logout(): Job = launchInContext(EmptyCoroutineContext) {
        authenticationRepository.logout()
    }

    /**
     * Only showHowFeeWorks changes; the fee data stays in state, so clearError can show the popup
     * again.
     */
    fun hideFeePopUp() {
        emit(
            store.value.copy(
                showHowFeeWorks = false
            )
        )
    }

    /**
     * The fee explanation is shown only when fee information has been loaded. While
     * feeInformationViewEntity is null, nothing is emitted.
     */
    fun clearError() {
        if (store.value.feeInformationViewEntity == null) return

        emit(
            store.value.copy(
                showHowFeeWorks = true
            )
        )
    }

    /**
     * Text over 2000 characters is rejected as a whole and the previous description stays; exactly
     * 2000 is accepted.
     */
    fun setDescription(text: String) {
        if (text.length > 2000) return

        emit(
            store.value.copy(
                aboutEventEditText = text
            )
        )
        emit(store.value.copy(firstStepNextButtonIsEnabled = isFormValid()))
    }

    /**
     * Resets only feeIsNotAvailable; the price text and fee data are kept.
     */
    fun clearErrors() {
        emit(
            store.value.copy(
                feeIsNotAvailable = false
            )
        )
    }

    /**
     * parse(String) reads only the leading HH:mm, so raw values like "10:30:00" parse and the
     * trailing ":00" is ignored. A string without a leading time makes parse throw ParseException.
     * The date part is the pattern's default day, so only differences between two results are
     * meaningful: "09:00:00" and "10:30:00" give 5400000 ms apart.
     */
    fun parseTimeToMillis(time: String): Long {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.parse(time)?.let { date ->
            Calendar.getInstance().apply {
                this.time = date
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        } ?: 0L
    }

    /**
     * The title is stored even when too short. Under 5 characters the hint resource is set, and
     * from 5 on the hint is -1, meaning no error. This uses length only, so isFormValid's isBlank
     * check still rejects five spaces.
     */
    fun setTitle(text: String) {
        emit(
            value = store.value.copy(
                titleEditTextMessage = if (text.length < 5) {
                    R.string.eventTitleNeedAtLeast5Characters
                } else {
                    -1
                },
                titleEditText = text
            )
        )
        emit(store.value.copy(firstStepNextButtonIsEnabled = isFormValid()))
    }

    /**
     * epochMillis is shown as "MMM dd, yyyy" in English in the default time zone. rawDateText is
     * that same text parsed back and re-formatted as "yyyy-MM-dd", the form isSecondStepValid
     * requires to be non-blank. Any earlier date error is cleared to -1.
     */
    fun setDate(epochMillis: Long) {
        emit(
            store.value.copy(
                dateEditText = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(Date(epochMillis)),
                rawDateText = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    .format(Date(epochMillis))
                    .let { raw ->
                        if (raw.isEmpty()) return@let ""
                        // The English locale on both formats keeps month names parseable whatever
                        // the device language. An empty or failed conversion yields "", which
                        // leaves the second step invalid.
                        val inputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        try {
                            inputFormat.parse(raw)?.let { date ->
                                outputFormat.format(date)
                            } ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    },
                issueDateEditTextMessage = -1
            )
        )
        // Emitted after the date so isSecondStepValid reads the new rawDateText and cleared
        // message.
        emit(
            store.value.copy(
                secondStepNextButtonIsEnabled = isSecondStepValid()
            )
        )
    }

    /**
     * Creates the event: the event's photos and then the gathering-spot photos not uploaded yet are
     * uploaded one after another, then [CreateEventJob] sends the event.
     */
    fun submit(): Job = launchInContext(EmptyCoroutineContext) {
        // Loading is shown and back navigation disabled before any upload starts.
        emit(store.value.copy(submitLoadingState = true, backButtonIsEnabled = false))
        // Both lists are copied into new ArrayLists, so emits during the uploads do not change the
        // lists being walked. Event photos go first, the gathering-spot photos run in their
        // onComplete, and CreateEventJob starts only after the last gathering-spot upload. The
        // returned file ids are discarded here.
        processTeamsSequentially(
            teams = ArrayList(store.value.fileInformationSolmeNia),
            index = 0,
            onComplete = {
                processSkillsSequentially(
                    skills = ArrayList(store.value.addressGallery),
                    index = 0,
                    onComplete = { ForwardStep(CreateEventJob(this@EventCreateViewModel))() },
                    idResponse = {}
                )
            },
            idResponse = {}
        )
    }

    /**
     * The same strict limit of 6 as canAddSkill, applied to the event's own photos.
     */
    fun canAddTeam(): Boolean {
        return store.value.fileInformationSolmeNia.size < 6
    }

    // Uploads the items one after another and calls onComplete once all have been handled.
    suspend fun processTeamsSequentially(
        teams: ArrayList<FileInformationViewEntity>,
        index: Int,
        onComplete: suspend () -> Unit,
        idResponse: (fileId: String?) -> Unit,
    ) {
        // Works like processSkillsSequentially over FileInformationViewEntity items: an empty list
        // or finished index calls onComplete at once.
        if (index >= teams.size) {
            onComplete()
            return
        }

        val team = teams[index]
        // Each step continues with index + 1 only when uploadGalleryUseCase invokes this
        // continuation.
        val uploadJob: suspend () -> Unit = {
            processTeamsSequentially(
                teams = teams,
                index = index + 1,
                onComplete = onComplete,
                idResponse = idResponse
            )
        }

        launchInContext(EmptyCoroutineContext) {
            uploadGalleryUseCase(
                idResponse = {
                    idResponse(it)
                },
                uploadJob = uploadJob,
                item = team,
                uploadFileRepository = uploadFileRepository
            )
        }
    }

    /**
     * Clears both upload flags on every event photo and keeps the list otherwise unchanged.
     */
    fun resetTeamSelections() {
        emit(
            value = store.value.copy(
                fileInformationSolmeNia = store.value.fileInformationSolmeNia
                    .toMutableList()
                    .map { item ->
                        item.copy(
                            isInQueueForUploading = false,
                            isUploading = false
                        )
                    }
            )
        )
    }

    /**
     * Marks only items whose uri equals team.uri, and only when isToUploadImage is true. Every
     * other item is unmarked, and isUploading is not touched.
     */
    fun markTeamSelected(
        team: FileInformationViewEntity,
        isToUploadImage: Boolean
    ) {
        emit(
            store.value.copy(
                fileInformationSolmeNia = store.value.fileInformationSolmeNia
                    .toMutableList()
                    .map { item ->
                        item.copy(
                            isInQueueForUploading = team.uri == item.uri
                                    && isToUploadImage
                        )
                    }
            )
        )
    }

    /**
     * The checks run in order and the first failing one returns false. The price is required only
     * for a PAID type, so a null selectedEventType skips that check. A date or time error message
     * other than -1 blocks the step. At least one event photo is needed, while the gathering-spot
     * gallery may be empty.
     */
    fun isSecondStepValid(): Boolean {
        val current = store.value
        if (
            current.selectedEventType?.type == EventType.PAID
            && current.priceEditText.isBlank()
        ) return false
        // Validate event date
        if (current.rawDateText.isBlank()) return false
        if (current.issueDateEditTextMessage != -1) return false

        // Validate timings
        if (current.startTimeRawValue.isBlank() ||
            current.endTimeRawValue.isBlank()
        ) return false
        if (current.endTimeEditTextMessage != -1) return false

        // Validate capacity
        if (!isValidCapacity(current.rawEventCapacity)) return false

        // Validate location
        if (current.reverseGeocodingViewEntity == null) return false

        // Validate files
        if (current.fileInformationSolmeNia.isEmpty()) return false

        return true
    }

    /**
     * padTwoDigits turns hour "9" and minutes "5" into "09:05". With isPm, the display becomes
     * "09:05 PM" and the raw value "09:05:00".
     */
    fun setStartTime(
        hour: String,
        minutes: String,
        isPm: Boolean
    ) {
        val time = "${hour.padTwoDigits()}:${minutes.padTwoDigits()} ${if (isPm) "PM" else "AM"}"

        emit(
            store.value.copy(
                startTimeRawValue = "${hour.padTwoDigits()}:${minutes.padTwoDigits()}:00",
                startTimeEditText = time
            )
        )

        // Recomputed after the start emit so it reads the new start from store.value; -1 means no
        // error, matching the checks in isSecondStepValid().
        emit(
            store.value.copy(
                endTimeEditTextMessage = if (
                    store.value.startTimeRawValue.isBlank()
                    || store.value.endTimeRawValue.isBlank()
                ) {
                    -1
                } else if (
                    parseTimeToMillis(
                        time = store.value.endTimeRawValue
                    ) - parseTimeToMillis(
                        time = store.value.startTimeRawValue
                    ) < 3600000L
                ) {
                    // With start "10:00:00", an end of "10:30:00" gives 1800000 ms, under 3600000,
                    // so the message is set. An end of "11:00:00" gives exactly 3600000 and clears
                    // it. An end before the start gives a negative difference and also sets the
                    // message.
                    R.string.eventTwoHours
                } else -1
            )
        )
        // Emitted last so the validity flag sees both the new time and the recomputed end-time
        // message.
        emit(
            store.value.copy(
                secondStepNextButtonIsEnabled = isSecondStepValid()
            )
        )
    }

    /**
     * Mirrors setStartTime for the end time. The one-hour check is rerun on each side, so changing
     * either time can set or clear the same message.
     */
    fun setEndTime(
        hour: String,
        minutes: String,
        isPm: Boolean
    ) {
        val time = "${hour.padTwoDigits()}:${minutes.padTwoDigits()} ${if (isPm) "PM" else "AM"}"

        emit(
            store.value.copy(
                endTimeRawValue = "${hour.padTwoDigits()}:${minutes.padTwoDigits()}:00",
                endTimeEditText = time
            )
        )

        emit(
            store.value.copy(
                endTimeEditTextMessage = if (
                    store.value.startTimeRawValue.isBlank()
                    || store.value.endTimeRawValue.isBlank()
                ) {
                    -1
                } else if (
                    parseTimeToMillis(
                        time = store.value.endTimeRawValue
                    ) - parseTimeToMillis(
                        time = store.value.startTimeRawValue
                    ) < 3600000L
                ) {
                    R.string.eventTwoHours
                } else -1
            )
        )
        emit(
            store.value.copy(
                secondStepNextButtonIsEnabled = isSecondStepValid()
            )
        )
    }

    /**
     * Each call flips donateThePrice; nothing else in the state changes.
     */
    fun toggleVisibility() {
        emit(
            store.value.copy(
                donateThePrice = !store.value.donateThePrice
            )
        )
    }

    /**
     * Only the first reverse-geocoding result is used. A missing entity, an empty result list or
     * missing coordinates all send a PointEvent with a null point. Point.fromLngLat takes
     * longitude before latitude.
     */
    fun updateMapPoint() {
        val geocodingItem = store.value.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.getOrNull(
            index = 0
        )
        sendEvent(
            event = PointEvent(
                point = geocodingItem
                    ?.coordinateInformation
                    ?.let { coordinate ->
                        Point.fromLngLat(
                            coordinate.longitude,
                            coordinate.latitude
                        )
                    }
            )
        )
    }

    /** The event-type step: the chosen type goes to the screen, which stores it. */
    fun onEventTypeSelected(type: EventTypeInformationViewEntity) {
        sendEvent(EffectMessage.SetSelectedEventType(type))
    }

    fun onBackClicked() {
        sendEvent(EffectMessage.NavigateBackToStepOneScreen)
    }

    /** Leaves the event-type step once [CheckPaidEventAccess] allows the chosen type. */
    fun onNextClicked(): Job = launchInContext(EmptyCoroutineContext) {
        CheckPaidEventAccess(this@EventCreateViewModel)()
    }

    /** The type may make a price necessary, so the next step's validity is recomputed. */
    fun saveStepTwoData() {
        emit(store.value.copy(secondStepNextButtonIsEnabled = isSecondStepValid()))
    }

    /**
     * Holds the pending fee lookup, so a newer price can cancel it.
     */
    private var priceJob: Job? = null

    /** The ticket price as typed; [SearchWithDelay] looks its fee up once typing pauses (a newer price cancels it). */
    fun onPriceChanged(price: String) {
        // The typed price is stored at once, before any lookup, so the field follows typing
        // without waiting.
        emit(store.value.copy(priceEditText = price))
        // On the first call priceJob is null and nothing is cancelled. Later calls stop the lookup
        // for the previous price.
        priceJob?.cancel()
        priceJob = launchInContext(EmptyCoroutineContext) { SearchWithDelay(this@EventCreateViewModel, price)() }
    }

    fun onDateTimePickerDismissed() {
        sendEvent(EffectMessage.SetDateTimePickerState(false))
    }

    /** A time picked on the last step, as the start time if [isStart], else as the end time. */
    fun setTime(hour: Int, minute: Int, isStart: Boolean) {
        // The 0–23 hour is passed on as typed and isPm comes from hour >= 12. Hour 9, minute 5
        // stores "09:05:00"; hour 14, minute 5 stores "14:05:00" with isPm true.
        if (isStart) setStartTime(hour.toString(), minute.toString(), hour >= 12)
        else setEndTime(hour.toString(), minute.toString(), hour >= 12)
    }

    /** A photo picked for the event (null when the picker was left). */
    fun setImage(uri: Uri?, context: Context) {
        UriLoader(this, context, 0).invoke(uri)
    }

    /** A photo picked for the gathering spot's gallery. */
    fun setAddressImage(uri: Uri?, context: Context) {
        UriLoader(this, context, 1).invoke(uri)
    }

    fun addPhoto(forAddress: Boolean) {
        // forAddress true checks the gathering-spot limit, false the event-photo limit. At the
        // limit, no PickPhotoEvent is sent and nothing else signals it.
        if (if (forAddress) canAddSkill() else canAddTeam()) sendEvent(PickPhotoEvent(forAddress))
    }

    /** Leaves the last step for the event-type step. */
    fun onAddDateClick() {
        sendEvent(NavigateBackEvent)
    }

    /**
     * Returns the Job of submit, so a caller can cancel or join the whole upload-and-create chain.
     */
    fun onNextClick(): Job = submit()

    /** One-off messages of the event-type step to its screen. */
    sealed class EffectMessage : EventCreateEvent() {
        data class SetDateTimePickerState(val showDatePickerState: Boolean) : EffectMessage()
        data class OpenAsAGuestSwitchValueChanged(val isCreatedAsAGuest: Boolean) : EffectMessage()
        data class SetSelectedEventType(val eventType: EventTypeInformationViewEntity) : EffectMessage()
        object NavigateBackToStepOneScreen : EffectMessage()
        object NavigateToStepThreeScreen : EffectMessage()
        data class ShowSnackBar(val message: String) : EffectMessage()
    }

    companion object {
        /**
         * Pads only a single character: "7" becomes "07", while "12", "" and "123" come back
         * unchanged.
         */
        fun String.padTwoDigits(): String {
            return if (this.length == 1) "0$this" else this
        }
    }
}
