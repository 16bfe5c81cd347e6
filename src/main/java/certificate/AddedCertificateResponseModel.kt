/*
 * Wraps the achievement object of a reply together with its message and status strings, all bound
 * by Gson.
 */
package certificate

import com.google.gson.annotations.SerializedName

data class AddedCertificateResponseModel(
    @SerializedName("achievement")
    private val addedCertificateInformationResponseModel: AddedCertificateInformationResponseModel,
    @SerializedName("message")
    private val message: String,
    @SerializedName("status")
    private val status: String,
)
