/*
 * Holds the whole state of a form that adds or edits one BrivoLorData entry: the field texts, the
 * chosen BrivoLorType, toggles for the type selector and the current-job choice, two loading
 * flags, button enablement and one Int message per checked field. Instances are immutable, so each
 * change is a new copy; the secondary constructor builds a blank form and afterSubmitFailed puts
 * the form back into an editable state after a failed save.
 */
package app.ui.state2

import app.professional.BrivoLorData
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType

/**
 * Because this is a data class, equals, hashCode and copy cover every primary-constructor field,
 * including the defaulted focusIndex, selectedCompanyIndex, selectedJobTitleIndex and city, so two
 * states that differ only in focus are unequal. The secondary constructor leaves those four at
 * their defaults, with each index at -1.
 */
data class AddEditBrivoLorState(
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
    val linkEditTextMessage: Int,
    val focusIndex: Int = -1,
    val selectedCompanyIndex: Int = -1,
    val selectedJobTitleIndex: Int = -1,
    val city: String = "",
) {

    /** A blank form: nothing loaded or selected, no messages (-1), the end date editable. */
    constructor(
        titleEditText: String,
        companyNameEditText: String,
        startDateEditText: String?,
        endDateEditText: String?,
        descriptionEditText: String,
        externalLinkEditText: String,
        selectedType: BrivoLorType,
    ) : this(
        data = null,
        selectedId = null,
        isInEditMode = false,
        titleEditText = titleEditText,
        companyNameEditText = companyNameEditText,
        startDateEditText = startDateEditText,
        endDateEditText = endDateEditText,
        externalLinkEditText = externalLinkEditText,
        descriptionEditText = descriptionEditText,
        selectedType = selectedType,
        typeOptionSelectorIsExpanded = false,
        endDateEditTextEnabled = true,
        iAmCurrentlyWorkingHere = false,
        submitButtonIsEnabled = false,
        addPhotoButtonIsEnabled = true,
        isInformationFetcherLoading = false,
        isSubmitLoading = false,
        titleEditTextMessage = -1,
        companyNameEditTextMessage = -1,
        startDateEditTextMessage = -1,
        endDateEditTextMessage = -1,
        typeEditTextMessage = -1,
        linkEditTextMessage = -1,
    )

    /** The form after a save ended without success: editable again, both buttons enabled. */
    fun afterSubmitFailed(): AddEditBrivoLorState =
        copy(submitButtonIsEnabled = true, addPhotoButtonIsEnabled = true, isSubmitLoading = false)
}
