/*
 * Gson wrapper pairing a status string with the nested "achievement" object.
 */
package certificate2

import com.google.gson.annotations.SerializedName

data class CertificateResponseModel(
    @SerializedName("achievement")
    val certificateInformationResponseModel: CertificateInformationResponseModel,

    @SerializedName("status")
    val status: String
)
