/*
 * Holds the experience details screen state: an optional professional id, optional data and a
 * loading flag.
 */
package dialog.model

import experience.ExperienceData

data class ExperienceDetailsScreenState(
    val selectedProfessionalId: String?,
    val data: ExperienceData?,
    val isInformationFetcherLoading: Boolean,
) {
    override fun toString(): String {
        return "ExperienceDetailsScreenState(selectedProfessionalId=$selectedProfessionalId, data=$data, isInformationFetcherLoading=$isInformationFetcherLoading)"
    }
}
