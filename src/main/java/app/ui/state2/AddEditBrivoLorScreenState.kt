package app.ui.state2

import app.professional.BrivoLorData
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType

/**
 * As a data class, equals, hashCode and copy span every property, so any changed field or flag
 * yields an unequal state. Only the start and end date texts are nullable.
 */
data class AddEditBrivoLorScreenState(
    val data: BrivoLorData?,
    val selectedId: String?,
    val isInEditMode: Boolean,
    val titleEditText: String,
    val companyNameEditText: String,
    val startDateEditText: String?,
    val endDateEditText: String?,
    val externalLinkEditText: String,
    val descriptionEditText: String,
    val selectedType: BrivoLorType,
    val typeOptionSelectorIsExpanded: Boolean,
    val endDateEditTextEnabled: Boolean,
    val iAmCurrentlyWorkingHere: Boolean,
    val submitButtonIsEnabled: Boolean,
    val addPhotoButtonIsEnabled: Boolean,
    val isInformationFetcherLoading: Boolean,
    val isSubmitLoading: Boolean,
    val titleEditTextMessage: Int,
    val companyNameEditTextMessage: Int,
    val startDateEditTextMessage: Int,
    val endDateEditTextMessage: Int,
    val typeEditTextMessage: Int,
    val linkEditTextMessage: Int
)
