package certificate2

import com.google.gson.annotations.SerializedName

/**
 * The user's certificates (the server calls them achievements).
 */
data class CertificatesResponseModel(
    @SerializedName("achievements")
    val certificateInformationResponseModels: List<CertificateInformationResponseModel>,
    @SerializedName("status")
    val status: String,
)
