/*
 * Sends the experience form to the repository once uploads have finished, using the asset ids now
 * held in the store. Field values come from the form state captured at construction. The asset
 * list is read from the store at invoke time, so ids stored by uploads are included. Success sends
 * an event to the view; failure clears the item flags and passes the exception to the shared error
 * display.
 */
package app.experience

import app.errors.BaseViewModel
import app.ui.state2.AddEditBrivoLorState
import app.ui.state2.ExperienceCreated
import app.ui.state2.ExperienceUpdated
import app.ui.state2.ShowSnackBarState
import org.lannera.viwin.R

class SaveExperiencesAction(
    private val viewModel: ExperienceViewModel,
    private val isCreate: Boolean,
    private val sessionId: String?,
    private val uiState: AddEditBrivoLorState
) {

    suspend operator fun invoke() {
        val linkInfoState = viewModel.store.value.data
        // Without item data nothing is sent, and a generic error snackbar is shown instead.
        if (linkInfoState == null) {
            viewModel.sendEvent(ShowSnackBarState(R.string.error_unknown_description))
            return
        }

        // Only items that hold an id are sent; items whose upload never stored one are left out of
        // the request.
        val itemsWithIds = linkInfoState.items
            .filter { it.id != null }
            .map { requireNotNull(it.id) }

        val title = uiState.titleEditText
        val companyName = uiState.companyNameEditText
        // Both dates go through formatDate, so a date that can't be parsed is sent as an empty
        // string.
        val startDate = viewModel.formatDate(uiState.startDateEditText)
        val endDate = viewModel.formatDate(uiState.endDateEditText)
        val experienceType = uiState.selectedType
        val externalLink = uiState.externalLinkEditText
        val experienceDescription = uiState.descriptionEditText

        val apiResult = if (!isCreate) {
            viewModel.resumeRepository.value.createExperience(
                assets = itemsWithIds,
                title = title,
                companyName = companyName,
                startDate = startDate,
                endDate = endDate,
                experienceType = experienceType,
                externalLink = externalLink,
                experienceDescription = experienceDescription
            )
        } else {
            // This branch throws IllegalArgumentException when sessionId is null.
            val sessionIdNotNull = requireNotNull(sessionId)
            viewModel.resumeRepository.value.updateExperience(
                sessionId = sessionIdNotNull,
                assets = itemsWithIds,
                title = title,
                companyName = companyName,
                startDate = startDate,
                endDate = endDate,
                experienceType = experienceType,
                externalLink = externalLink,
                experienceDescription = experienceDescription
            )
        }

        val isSuccess = apiResult.isSuccess
        val isFailure = apiResult.isFailure
        // On failure, the item flags are reset before the error is shown, and the callbacks passed
        // to showError are chosen by isCreate.
        val onError = {
            viewModel.clearItemFlags()

            val errorCallback = if (isCreate)
                TwoArgAction(viewModel, 1)
            else
                TwoArgAction(viewModel, 2)

            BaseViewModel.showError(
                apiResult.exceptionOrNull()!!,
                introduceLocalContext = true,
                normalErrorHappened = ThreeArgAction(viewModel, if (isCreate) 1 else 2),
                serverErrorHappened = errorCallback
            )
        }

        when {
            isSuccess -> viewModel.sendEvent(if (isCreate) ExperienceUpdated else ExperienceCreated)
            isFailure -> onError()
        }
    }
}
