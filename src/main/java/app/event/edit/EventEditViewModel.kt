/*
 * Drives the screen that edits an existing event, keeping every form field in one state flow that
 * each handler copies and re-emits. `initialize` must run first: it records the event id, and
 * `load` fetches that event into `loadedEvent` and fills the form through the same setters the
 * pickers use. Changes to text, dates and times re-run the checks that enable the save button.
 * Typing a price starts a delayed fee lookup held in `feeJob`. `save` uploads new photos one after
 * another, then builds the update request from the state, `loadedEvent` and `pickedPlace`, and
 * leaves the screen on success.
 */
package app.event.edit

import android.content.Context
import app.entity.AddressGalleryViewEntity
import app.entity.EventInformationViewEntity
import app.entity.FileInformationViewEntity
import app.errors.BaseViewModel
import app.events5.EventRepository
import app.geo.MapRepository
import app.ui.event.EditEventScreenState
import app.ui.event.UiEvent
import profile.photo.FileRepository
import event.update.UpdateEventRequestModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import org.lannera.viwin.R
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType
import org.lannera.viwin.data.network.requestModels.events.EventType as RequestEventType
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import skill.entity.SkillInformationViewEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import app.entity.toMillisFraction

/**
 * The owner edits an event in three steps: the event is loaded into the form, the fee is worked
 * out while the price is typed, and save sends the form with EventRepository.updateEvent.
 */
class EventEditViewModel : BaseViewModel<EditEventScreenState, UiEvent>(
    MutableStateFlow(
        EditEventScreenState(
            backButtonIsEnabled = true,
            submitLoadingState = false,
            informationFetcherLoading = true,
            saveButtonIsEnabled = false,
            selectedTab = TabType.STEP_ONE,
            selectedEventId = null,
            titleEditText = "",
            titleEditTextMessage = -1,
            aboutEventEditText = "",
            selectedSkillForEvent = null,
            selectedEventType = null,
            priceEditText = "",
            feeIsCalculating = false,
            feeIsNotAvailable = false,
            showHowFeeWorks = false,
            donateThePrice = false,
            feeInformationViewEntity = null,
            rawDateText = "",
            dateEditText = "",
            issueDateEditTextMessage = -1,
            startTimeRawValue = "",
            endTimeRawValue = "",
            startTimeEditText = "",
            endTimeEditText = "",
            endTimeEditTextMessage = -1,
            eventEditText = "",
            eventCapacityEditTextMessage = -1,
            rawEventCapacity = null,
            externalLinkEditText = "",
            externalLinkEditTextMessage = -1,
            addPhotoButtonIsEnabled = true,
            gatheringSpotDescriptionEditText = "",
            gatheringSpotDescriptionEditTextMessage = -1,
            addGatheringSpotPhotoButtonIsEnabled = true,
            addLocationButtonIsEnabled = true,
            shouldShowLocationInformation = false,
            reverseGeocodingViewEntity = null,
            addressGallery = emptyList(),
            fileInformationSolmeNia = mutableListOf(),
        )
    )
) {
    // Koin hands back a Lazy, so the repository is resolved on the first `.value` read.
    val eventRepository: Lazy<EventRepository> = KoinJavaComponent.inject(EventRepository::class.java)

    // Used only to turn coordinates into an address through `updateProfile`.
    private val mapRepository: MapRepository by KoinJavaComponent.inject(MapRepository::class.java)

    /** Uploads the photos added to the form. */
    val userRepository: FileRepository by KoinJavaComponent.inject(FileRepository::class.java)

    /** The event as loaded; its place and skills are sent back unless the form changed them. */
    private var loadedEvent: EventInformationViewEntity? = null

    /** The place picked in this form; until one is, a save keeps the event's own coordinates. */
    private var pickedPlace: Pair<Double, Double>? = null

    // The pending fee lookup. Each keystroke cancels it, so only the price left standing through a
    // full pause is looked up.
    private var feeJob: Job? = null

    /** Leaves the form, once a save has gone through. */
    private var popBackStack: () -> Unit = {}

    /** Selects the event once and loads it; the screen calls this each time it is shown. */
    fun initialize(
        selectedEventId: String,
        context: Context,
        openDialogScreen: (String) -> Unit,
        dialogConfirmButtonAction: (() -> Unit) -> Unit,
        dialogDismissButtonAction: (() -> Unit) -> Unit,
        popBackStack: () -> Unit,
    ) {
        // Kept on every call, so a finished save uses the callback from the screen's latest
        // appearance.
        this.popBackStack = popBackStack
        // The id is null only before the first call. Later calls skip the reload, so edits made
        // before the screen was shown again survive.
        if (store.value.selectedEventId == null) {
            emit(store.value.copy(selectedEventId = selectedEventId))
            loadInitialData(context)
        }
    }

    fun loadInitialData(context: Context): Job = load()

    // Returns at once without an id. A failure clears the spinner and offers a retry that runs
    // `load` again. A success keeps the event for `send` and fills the form.
    private fun load(): Job = launchInContext(EmptyCoroutineContext) {
        val eventId = store.value.selectedEventId ?: return@launchInContext
        emit(store.value.copy(informationFetcherLoading = true))
        eventRepository.value.getEventDetails(eventId)
            .onFailure {
                emit(store.value.copy(informationFetcherLoading = false))
                showError(it, false, { load() }, {})
            }
            .onSuccess { event ->
                loadedEvent = event
                fill(event)
                // Both coordinates must parse as numbers. For example, lat "12.5" with lng null
                // skips the lookup. Going through `locate` leaves `pickedPlace` unset, so a save
                // sends the event's own strings.
                event.lat?.toDoubleOrNull()?.let { lat -> event.lng?.toDoubleOrNull()?.let { locate(lat, it) } }
            }
    }

    private fun fill(event: EventInformationViewEntity) {
        // Each parsed value is null when no server format matches. The date and time setters below
        // are then skipped, and the form stays incomplete.
        val start = parseServerTime(event.rawStartDateTime)
        val end = parseServerTime(event.rawEndDateTime)
        emit(
            store.value.copy(
                informationFetcherLoading = false,
                titleEditText = event.title,
                aboutEventEditText = event.about,
                selectedSkillForEvent = event.skillInformationViewEntity.let {
                    // The skill is shown as already chosen, which satisfies the skill check in
                    // `isInputValid`.
                    SkillInformationViewEntity(it.id, it.name, it.sticker, isSelected = true, isEnabled = true)
                },
                priceEditText = event.price ?: "",
                feeIsNotAvailable = event.type != EventType.PAID,
                donateThePrice = event.isDonation == 1,
                // A missing max capacity is the unlimited tier.
                rawEventCapacity = event.maxCapacity?.toString() ?: EventCapacityType.UNLIMITED.capacity,
                eventEditText = event.maxCapacity?.toString() ?: EventCapacityType.UNLIMITED.capacity,
                externalLinkEditText = event.link ?: "",
                gatheringSpotDescriptionEditText = event.addressDescription ?: "",
                shouldShowLocationInformation = event.lat != null && event.lng != null,
                addressGallery = event.addressGallery ?: emptyList(),
                fileInformationSolmeNia = event.fileInformationResponseModels.toMutableList(),
            )
        )
        // Only the start supplies the date. `send` joins both the start and end times to this one
        // date.
        start?.let { setDate(it.time) }
        // The `'Z'` in the formats is a quoted literal, so parsing and formatting both use the
        // device's zone and the wall-clock time round-trips. For example, 14:30 gives "02", "30"
        // and PM, which `rawTime` turns back into 14:30:00.
        start?.let { setStartTime(HOUR.format(it), MINUTE.format(it), AM_PM.format(it) == "PM") }
        end?.let { setEndTime(HOUR.format(it), MINUTE.format(it), AM_PM.format(it) == "PM") }
        // Runs last, because the emit above replaced the state that the setters then built on.
        refreshValidity()
    }

    fun selectTab(tab: TabType) {
        emit(store.value.copy(selectedTab = tab))
    }

    fun onPageChanged(page: Int) {
        // Pages map to tabs by each tab's index; a page with no matching tab is ignored.
        TabType.entries.firstOrNull { it.index == page }?.let(::selectTab)
    }

    /** Back goes to the previous step, and leaves the screen from the first one. */
    fun onBackPressed(popBackStack: () -> Unit) {
        // If no tab has an index one lower, back leaves the screen.
        val previous = TabType.entries.firstOrNull { it.index == store.value.selectedTab.index - 1 }
        if (previous != null) selectTab(previous) else popBackStack()
    }

    fun onBackClick() {
        // Same step back as `onBackPressed`, but never leaves the screen.
        val previous = TabType.entries.firstOrNull { it.index == store.value.selectedTab.index - 1 }
        if (previous != null) selectTab(previous)
    }

    fun onTitleChanged(text: String) {
        emit(
            store.value.copy(
                titleEditText = text,
                titleEditTextMessage = if (text.trim().length < 5) R.string.eventTitleNeedAtLeast5Characters else -1,
            )
        )
        refreshValidity()
    }

    fun onAboutChanged(text: String) {
        emit(store.value.copy(aboutEventEditText = text))
        refreshValidity()
    }

    fun onLinkChanged(text: String) {
        // The link, the spot description and the donation flag are not part of the save checks, so
        // these handlers skip `refreshValidity`.
        emit(store.value.copy(externalLinkEditText = text))
    }

    fun onGatheringSpotDescriptionChanged(text: String) {
        emit(store.value.copy(gatheringSpotDescriptionEditText = text))
    }

    fun toggleDonation() {
        emit(store.value.copy(donateThePrice = !store.value.donateThePrice))
    }

    /** The price as typed; the fee for it is asked for once typing pauses for 700 ms. */
    fun onQueryChanged(price: String) {
        emit(store.value.copy(priceEditText = price))
        feeJob?.cancel()
        // An empty price drops any old fee at once. With no lookup started, nothing else would
        // clear a fee that no longer applies.
        if (price.isBlank()) {
            emit(store.value.copy(feeIsCalculating = false, feeInformationViewEntity = null))
            refreshValidity()
            return
        }
        feeJob = launchInContext(EmptyCoroutineContext) {
            // A cancellation point: another keystroke within 700 ms cancels this job before any
            // request is made.
            delay(700)
            // While this flag is set, `isFormValid` keeps save disabled.
            emit(store.value.copy(feeIsCalculating = true, feeIsNotAvailable = false))
            eventRepository.value.getFeeInformation(price)
                .onFailure {
                    emit(store.value.copy(feeIsCalculating = false, feeIsNotAvailable = true, feeInformationViewEntity = null))
                    // The retry looks up whatever price is in the field now, not the one that
                    // failed.
                    showError(it, true, { onQueryChanged(store.value.priceEditText) }, {})
                }
                .onSuccess {
                    emit(store.value.copy(feeIsCalculating = false, feeInformationViewEntity = it))
                }
            // Runs after either outcome, since `feeIsCalculating` has just been cleared.
            refreshValidity()
        }
    }

    fun setCapacity(context: Context, capacity: String) {
        // The raw value and the shown text are the same string. `send` reads the raw one as a
        // number.
        emit(store.value.copy(rawEventCapacity = capacity, eventEditText = capacity, eventCapacityEditTextMessage = -1))
        refreshValidity()
    }

    fun setDate(epochMillis: Long) {
        val date = Date(epochMillis)
        emit(
            store.value.copy(
                dateEditText = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date),
                rawDateText = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date),
                issueDateEditTextMessage = -1,
            )
        )
        refreshValidity()
    }

    fun setStartTime(hour: String, minutes: String, isPm: Boolean) {
        emit(
            store.value.copy(
                startTimeRawValue = rawTime(hour, minutes, isPm),
                startTimeEditText = "${hour.padStart(2, '0')}:${minutes.padStart(2, '0')} ${if (isPm) "PM" else "AM"}",
            )
        )
        checkTimes()
    }

    fun setEndTime(hour: String, minutes: String, isPm: Boolean) {
        emit(
            store.value.copy(
                endTimeRawValue = rawTime(hour, minutes, isPm),
                endTimeEditText = "${hour.padStart(2, '0')}:${minutes.padStart(2, '0')} ${if (isPm) "PM" else "AM"}",
            )
        )
        checkTimes()
    }

    /** An event lasts at least an hour. */
    private fun checkTimes() {
        val start = store.value.startTimeRawValue
        val end = store.value.endTimeRawValue
        // Compares minutes from midnight, only once both times are set. 09:00 to 09:45 gives 45
        // and is flagged. An end earlier in the day, such as 23:00 to 01:00, gives -1320 and is
        // also flagged.
        val tooShort = start.isNotBlank() && end.isNotBlank() &&
            minutesOf(end) - minutesOf(start) < 60
        emit(store.value.copy(endTimeEditTextMessage = if (tooShort) R.string.eventTwoHours else -1))
        refreshValidity()
    }

    fun removeGatheringSpotPhoto(item: AddressGalleryViewEntity) {
        // Drops every entry equal to the item. The add button is then recomputed against the limit
        // of six.
        emit(store.value.copy(addressGallery = store.value.addressGallery.filterNot { it == item }))
        emit(store.value.copy(addGatheringSpotPhotoButtonIsEnabled = canAddListItem()))
    }

    /** Shows the event's place (its own, or one picked on the map) by its address; save sends it. */
    fun setLocation(latitude: Double, longitude: Double): Job {
        // Recorded before the lookup, so a save sends the picked place even if the address lookup
        // fails.
        pickedPlace = latitude to longitude
        return launchInContext(EmptyCoroutineContext) { locate(latitude, longitude) }
    }

    private suspend fun locate(latitude: Double, longitude: Double) {
        // On failure, the retry goes through `setLocation`, which also records the coordinates as
        // picked, even when they were the event's own.
        mapRepository.updateProfile(latitude.toString(), longitude.toString())
            .onFailure { showError(it, false, { setLocation(latitude, longitude) }, {}) }
            .onSuccess { emit(store.value.copy(shouldShowLocationInformation = true, reverseGeocodingViewEntity = it)) }
    }

    /** Up to 6 event photos. */
    fun canAddOtherListItem(): Boolean = store.value.fileInformationSolmeNia.size < 6

    /** Up to 6 photos of the gathering spot. */
    fun canAddListItem(): Boolean = store.value.addressGallery.size < 6

    fun isInputValid(): Boolean {
        val state = store.value
        // The title rule matches `onTitleChanged`. The end-time message stands in for the one-hour
        // gap check.
        return state.titleEditText.trim().length >= 5 &&
            state.aboutEventEditText.isNotBlank() &&
            state.selectedSkillForEvent != null &&
            state.rawDateText.isNotBlank() &&
            state.startTimeRawValue.isNotBlank() &&
            state.endTimeRawValue.isNotBlank() &&
            state.endTimeEditTextMessage == -1
    }

    fun isFormValid(): Boolean {
        val state = store.value
        // The type comes from the loaded event, since the form never changes it. Before loading,
        // it counts as not paid.
        val paid = loadedEvent?.type == EventType.PAID
        return isInputValid() && !state.feeIsCalculating &&
            (!paid || (state.priceEditText.toIntOrNull() ?: 0) > 0) &&
            state.fileInformationSolmeNia.isNotEmpty()
    }

    private fun refreshValidity() {
        // Called after each change that feeds the checks, keeping the button in step with the
        // state.
        emit(store.value.copy(saveButtonIsEnabled = isFormValid()))
    }

    fun clearErrorState() {
        // -1 means no message for each field.
        emit(
            store.value.copy(
                titleEditTextMessage = -1,
                issueDateEditTextMessage = -1,
                endTimeEditTextMessage = -1,
                eventCapacityEditTextMessage = -1,
                externalLinkEditTextMessage = -1,
                gatheringSpotDescriptionEditTextMessage = -1,
            )
        )
    }

    /** Puts back the event as it was loaded, with its own place and no error shown. */
    fun clearForm() {
        // Cleared before reloading, so a later save sends the event's own coordinates again. The
        // reload refills the fields from the server, dropping the edits.
        pickedPlace = null
        clearErrorState()
        load()
    }

    /**
     * Uploads the photos added to the form, the event's and then the gathering spot's, one after
     * another, then sends the form; a failed upload stops there and shows the error.
     */
    fun save(): Job = launchInContext(EmptyCoroutineContext) {
        // Nothing to send until an event has loaded.
        if (loadedEvent == null || store.value.selectedEventId == null) return@launchInContext
        // Save and back stay disabled until `saveFailed` or a successful send restores them.
        emit(store.value.copy(submitLoadingState = true, saveButtonIsEnabled = false, backButtonIsEnabled = false))
        // Each stage walks a copy of its list taken when that stage starts. The gathering spot's
        // list is read only after the event's photos are done. Both stages report a failed upload
        // to `saveFailed`.
        processOtherItemsSequentially(ArrayList(store.value.fileInformationSolmeNia), 0, InvokeStepCoroutine {
            processItemsSequentially(ArrayList(store.value.addressGallery), 0, InvokeContinuation { send() }, ::saveFailed)
        }, ::saveFailed)
    }

    private fun saveFailed(error: Throwable) {
        // Back comes back on, and save follows the checks again. The retry runs the whole save,
        // and gathering spot photos that already have a file id are not uploaded again.
        emit(store.value.copy(submitLoadingState = false, backButtonIsEnabled = true))
        refreshValidity()
        showError(error, true, { save() }, {})
    }

    /** Uploads the event's new photos in turn ([UploadFileCoroutine]), then runs [onNext]; [item] gets a failed upload. */
    internal suspend fun processOtherItemsSequentially(
        items: ArrayList<FileInformationViewEntity>, index: Int, onNext: InvokeStepCoroutine, item: EventEditHandler,
    ) {
        // The step that carries on is built from the same list and index. It runs directly when
        // there is nothing to upload, or is handed to the upload.
        val next = ProcessItemsCoroutine(this, items, index, onNext, item)
        when {
            index >= items.size -> onNext()
            // A photo that already has a file id, or has no local image, needs no upload.
            items[index].fileId != null || items[index].image == null -> next()
            else -> UploadFileCoroutine(items[index], item, this, next)()
        }
    }

    /** Marks the event's photo as waiting for its upload, or not. */
    fun updateOtherListItemSelection(item: FileInformationViewEntity, isInQueueForUploading: Boolean) {
        emit(store.value.copy(fileInformationSolmeNia = store.value.fileInformationSolmeNia.map {
            // Matches by uri, so every entry with that uri changes.
            if (it.uri == item.uri) it.copy(isInQueueForUploading = isInQueueForUploading) else it
        }.toMutableList()))
    }

    /** Uploads the gathering spot's new photos in turn, then runs [stepBlock]; [finishBlock] gets a failed upload. */
    suspend fun processItemsSequentially(items: ArrayList<Any?>, index: Int, stepBlock: InvokeContinuation, finishBlock: ProcessItemAction) {
        // Past the end of the list, the next stage runs.
        if (index >= items.size) return stepBlock()
        // The list is a copy of `addressGallery`, so each element has this type.
        val photo = items[index] as AddressGalleryViewEntity
        val image = photo.image
        if (photo.fileId == null && image != null) {
            // A failed upload goes to `finishBlock` and ends this walk, so nothing is sent.
            val fileId = userRepository.uploadPhoto(image).getOrElse { return finishBlock(it) }.id.toString()
            // The id goes into the state, matched by uri, where `send` reads it. The local list
            // keeps the old entry.
            emit(store.value.copy(addressGallery = store.value.addressGallery.map { if (it.uri == photo.uri) it.copy(fileId = fileId) else it }))
        }
        // Hands over to `BatchStepContinuation` with the same list and index.
        BatchStepContinuation(this, items, index, stepBlock, finishBlock)()
    }

    /** Sends the form; the event's type, privacy and sub-skills stay as loaded, its loaded photos by their URL. */
    private suspend fun send() {
        val state = store.value
        // `save` has already checked both; these returns keep the request from being built without
        // them.
        val event = loadedEvent ?: return
        val eventId = state.selectedEventId ?: return
        // Photos are sent by file id, or else by URL; an entry with neither is dropped. A capacity
        // that is not a positive number is sent as null, and a price that is not a number as 0.
        // Privacy is private only when the loaded value matches PRIVATE in any case. The type is
        // matched between the two enums by name. Sub-skills exclude the main one.
        val request = UpdateEventRequestModel(
            about = state.aboutEventEditText,
            addressDescription = state.gatheringSpotDescriptionEditText,
            addressGallery = state.addressGallery.mapNotNull { it.fileId ?: it.url }.toMutableList(),
            endTime = "${state.rawDateText} ${state.endTimeRawValue}",
            files = state.fileInformationSolmeNia.mapNotNull { it.fileId ?: it.url }.toMutableList(),
            isDonation = state.donateThePrice,
            lat = pickedPlace?.first?.toString() ?: event.lat ?: "",
            link = state.externalLinkEditText,
            lng = pickedPlace?.second?.toString() ?: event.lng ?: "",
            mainSkillId = state.selectedSkillForEvent?.id ?: event.skillInformationViewEntity.id,
            maxCapacity = state.rawEventCapacity?.toIntOrNull()?.takeIf { it > 0 },
            price = state.priceEditText.toIntOrNull() ?: 0,
            privacy = if (event.privacy.equals(EventPrivacyType.PRIVATE.name, ignoreCase = true)) EventPrivacyType.PRIVATE else EventPrivacyType.PUBLIC,
            startTime = "${state.rawDateText} ${state.startTimeRawValue}",
            subSkillIds = event.subSkillInformationSolmeNia.filterNot { it.isMain }.map { it.id.toString() }.toMutableList(),
            title = state.titleEditText.trim(),
            type = RequestEventType.valueOf(event.type.name),
        )
        // A failure goes through `saveFailed`, like a failed upload. Leaving the screen runs on
        // the main thread.
        eventRepository.value.updateEvent(eventId, request)
            .onFailure(::saveFailed)
            .onSuccess {
                emit(store.value.copy(submitLoadingState = false, backButtonIsEnabled = true))
                launchOnMain { popBackStack() }
            }
    }

    private fun rawTime(hour: String, minutes: String, isPm: Boolean): String {
        // The hour is taken modulo 12, plus 12 for PM: 12 AM gives 00, 12 PM gives 12, 3 PM gives
        // 15. A hour that is not a number counts as 0.
        val h = (hour.toIntOrNull() ?: 0) % 12 + if (isPm) 12 else 0
        return "${h.toString().padStart(2, '0')}:${minutes.padStart(2, '0')}:00"
    }

    private fun minutesOf(raw: String): Int {
        val parts = raw.split(":")
        // "15:05:00" gives 905. A missing or non-numeric part counts as 0.
        return (parts.getOrNull(0)?.toIntOrNull() ?: 0) * 60 + (parts.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    private fun parseServerTime(text: String): Date? =
        SERVER_FORMATS.firstNotNullOfOrNull { format ->
            runCatching { SimpleDateFormat(format, Locale.US).parse(text.toMillisFraction()) }.getOrNull()
        }

    // Locale.US makes `AM_PM` produce "AM" or "PM", the exact strings that `fill` compares
    // against.
    private companion object {
        val SERVER_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss")
        val HOUR = SimpleDateFormat("hh", Locale.US)
        val MINUTE = SimpleDateFormat("mm", Locale.US)
        val AM_PM = SimpleDateFormat("a", Locale.US)
    }
}

/** What save runs after the event's photos are uploaded. */
typealias SubmitEventAction = suspend () -> Unit

/** What save runs after the gathering spot's photos are uploaded. */
typealias ProcessGroupItemsAction = suspend () -> Unit

/** What gets a failed upload of the event's photos ([app.coroutines.ResumeSignal] for one without a file). */
typealias EventEditHandler = (Throwable) -> Unit

/** What gets a failed upload of the gathering spot's photos. */
typealias ProcessItemAction = (Throwable) -> Unit
