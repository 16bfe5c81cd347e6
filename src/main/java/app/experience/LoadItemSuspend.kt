/*
 * Loads the experience form's state into the view model's store, either as a blank form or from
 * the server. Each step emits a copy of the current store value, so every emit keeps the fields
 * set before it.
 */
package app.experience

import android.content.Context
import app.core2.SpacingResolver
import app.professional.BrivoLorData
import app.profile.experience2.ExperienceResponse
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fills the form: a new experience starts with an empty gallery; with a selected id the form is in
 * edit mode and takes the experience's fields and gallery from the server. The button flags are
 * computed after the loaded fields are stored.
 */
class LoadItemSuspend(
    private val viewModel: ExperienceViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The selected id decides the path: null gives a new, blank form.
        val selectedId = viewModel.store.value.selectedId
        if (selectedId == null) {
            viewModel.emit(viewModel.store.value.copy(data = BrivoLorData(items = listOf())))
            // This runs after the emit because updateButtons copies store.value; calling it first
            // would drop the empty gallery.
            updateButtons()
            return
        }

        // The loading flag stays on until fill or the failure branch clears it.
        viewModel.emit(viewModel.store.value.copy(isInEditMode = true, isInformationFetcherLoading = true))
        viewModel.resumeRepository.value.fetchCVData(selectedId)
            .onSuccess { response ->
                fill(response)
                updateButtons()
            }
            .onFailure { error ->
                viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = false))
                // Retry reruns initialize with the same context; the other choice leaves the
                // screen.
                viewModel.showError(
                    error,
                    false,
                    { viewModel.initialize(context) },
                    { viewModel.performBackPress() },
                )
            }
    }

    private fun fill(response: ExperienceResponse) {
        val experience = response.experience
        // A blank end date means the job is current, so the end field shows the "present" text and
        // is disabled.
        val working = experience.endDate.isBlank()
        viewModel.emit(
            viewModel.store.value.copy(
                data = BrivoLorData(
                    items = experience.gallery.map {
                        // Server photos use their id as key, e.g. id 42 gives key "42"; photos
                        // added locally use their file name instead.
                        LinkInfo(key = it.id.toString(), id = it.id.toString(), url = it.url)
                    },
                ),
                titleEditText = experience.title,
                companyNameEditText = experience.company,
                startDateEditText = toFormDate(experience.startDate),
                endDateEditText = if (working) context.getString(R.string.present) else toFormDate(experience.endDate),
                endDateEditTextEnabled = !working,
                iAmCurrentlyWorkingHere = working,
                externalLinkEditText = experience.link,
                descriptionEditText = experience.description,
                selectedType = BrivoLorType.entries.firstOrNull {
                    // The server's type is lowercased and compared with each type's label; if none
                    // matches, BUSINESS is used.
                    viewModel.resumeRepository.value.typeToLabel(it) == experience.type.lowercase()
                } ?: BrivoLorType.BUSINESS,
                isInformationFetcherLoading = false,
            ),
        )
    }

    /**
     * Recomputes both button flags from the stored form and gallery, so it must follow every
     * change to them.
     */
    private fun updateButtons() {
        viewModel.emit(
            viewModel.store.value.copy(
                submitButtonIsEnabled = viewModel.isFormValid(),
                addPhotoButtonIsEnabled = viewModel.hasFewItems(),
            ),
        )
    }

    /** The server's "yyyy-MM-dd" as the form's "MMM, yyyy"; a date that can't be read stays as is. */
    private fun toFormDate(date: String): String = try {
        // The date is parsed with an English locale, and a null parse result keeps the raw text.
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)?.let { SpacingResolver.format(it) } ?: date
    } catch (e: Exception) {
        // An unreadable date, such as an empty string, throws on parse and is shown unchanged.
        date
    }
}
