/*
 * Gson fills message and status from the JSON keys named in the annotations, and toString prints
 * them.
 */
package app.dto.certificate

import com.google.gson.annotations.SerializedName

data class DeletedCertificateResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
) {
    override fun toString(): String {
        return "DeletedCertificateResponseModel(message=$message, status=$status)"
    }
}
