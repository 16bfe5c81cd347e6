package app.ui.event

import app.dto.eventfee.EventFeeInformation
import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import app.events.EventTypeInformationViewEntity
import app.geo.model.ReverseGeocodingViewEntity
import org.lannera.viwin.data.solmeNia.events.edit.TabType
import skill.entity.SkillInformationViewEntity

/**
 * Screen state for editing an event, updated by copy(). Equality compares every field, including
 * list contents. copy() is shallow: fileInformationSolmeNia stays the same MutableList in
 * every copy, so an in-place change shows in all of them. Date, start time and end time each keep
 * a raw value beside the text shown.
 */
data class EditEventScreenState(
    val backButtonIsEnabled: Boolean,
    val submitLoadingState: Boolean,
    val informationFetcherLoading: Boolean,
    val saveButtonIsEnabled: Boolean,
    val selectedTab: TabType,
    val selectedEventId: String?,

    val titleEditText: String,
    val titleEditTextMessage: Int,
    val aboutEventEditText: String,
    val selectedSkillForEvent: SkillInformationViewEntity?,
    val selectedEventType: EventTypeInformationViewEntity?,
    val priceEditText: String,
    val feeIsCalculating: Boolean,
    val feeIsNotAvailable: Boolean,
    val showHowFeeWorks: Boolean,
val donateThePrice: Boolean,
    val feeInformationViewEntity: EventFeeInformation?,
    val rawDateText: String,
    val dateEditText: String,
    val issueDateEditTextMessage: Int,
    val startTimeRawValue: String,
    val endTimeRawValue: String,
    val startTimeEditText: String,
    val endTimeEditText: String,
    val endTimeEditTextMessage: Int,
    val eventEditText: String,
    val eventCapacityEditTextMessage: Int,
    val rawEventCapacity: String?,
    val externalLinkEditText: String,
    val externalLinkEditTextMessage: Int,
    val addPhotoButtonIsEnabled: Boolean,

    val gatheringSpotDescriptionEditText: String,
    val gatheringSpotDescriptionEditTextMessage: Int,
    val addGatheringSpotPhotoButtonIsEnabled: Boolean,
    val addLocationButtonIsEnabled: Boolean,
    val shouldShowLocationInformation: Boolean,
    val reverseGeocodingViewEntity: ReverseGeocodingViewEntity?,
    val addressGallery: List<AddressGalleryViewEntity>,
    val fileInformationSolmeNia: MutableList<FileInformationViewEntity>,
)
