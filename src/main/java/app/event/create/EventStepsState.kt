/*
 * Holds, as one immutable value, the whole screen state of a stepped event-creation flow. It
 * covers which next, back, submit and suggestion controls are enabled or loading, and the text in
 * each field, many with an Int message beside them. It also keeps the chosen skill, event type, AI
 * suggestion, fee and location data, plus flags for sheets and dialogs. As a data class it is
 * replaced through copy rather than changed in place, and equality compares every field.
 */
package app.event.create

import app.dto.eventfee.EventFeeInformation
import app.entity.FileInformationViewEntity
import app.entity.AddressGalleryViewEntity as GalleryViewEntity
import app.events.EventTypeInformationViewEntity
import app.events.model.EventSuggestionViewEntity
import app.geo.model.ReverseGeocodingViewEntity
import skill.entity.SkillInformationViewEntity

/**
 * Every field except the last five must be passed at construction, including both lists, which may
 * be empty; the last five default to false. Nullable entity fields and rawEventCapacity can be
 * null. The date and both times are each stored twice, as a raw value and as edit-text display, so
 * changing one through copy leaves the other as it was.
 */
data class EventStepsState(
    val firstStepNextButtonIsEnabled: Boolean,
    val secondStepNextButtonIsEnabled: Boolean,
    val thirdStepNextButtonIsEnabled: Boolean,
    val backButtonIsEnabled: Boolean,

    val secondStepNextButtonIsLoading: Boolean,
    val submitLoadingState: Boolean,

    val aiSuggestionButtonIsEnabled: Boolean,
    val aiSuggestionButtonIsLoading: Boolean,

    val titleEditText: String,
    val titleEditTextMessage: Int,

    val aboutEventEditText: String,

    val selectedSkillsForEvent: SkillInformationViewEntity?,
    val eventAiSuggestionViewEntity: EventSuggestionViewEntity?,

    val selectedEventType: EventTypeInformationViewEntity?,

    val priceEditText: String,
    val feeIsCalculating: Boolean,
    val feeIsNotAvailable: Boolean,
    val showHowFeeWorks: Boolean,
    val showStripeConnectBottomSheet: Boolean,
    val stripeConnectEditTextText: String,
    val stripeConnectButtonIsEnabled: Boolean,
    val stripeConnectButtonIsLoading: Boolean,
    val stripeConnectMessage: Int,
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

    val addressGallery: List<GalleryViewEntity>,
    val fileInformationSolmeNia: List<FileInformationViewEntity>,

    val showSkillsBottomSheet: Boolean = false,
    val showDeleteSkillApprovalDialog: Boolean = false,
    val paidAccessIsLoading: Boolean = false,
    val showDateTimePickerState: Boolean = false,
    val isCreatedAsAGuest: Boolean = false,
)
