/*
 * Gson wraps the experiences list together with a status string that is private, so only generated
 * data class members read it.
 */
package brivolor

import com.google.gson.annotations.SerializedName

data class ProfessionalExperiencesResponseModel(
    @SerializedName("experiences") val brivoLorInformationResponseModels: List<BrivoLorInformationResponseModel>,
    @SerializedName("status") private val status: String,
)
