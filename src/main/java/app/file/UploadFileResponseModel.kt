/*
 * Gson model of an upload reply, with the stored file's details nested under the file key.
 */
package app.file

import com.google.gson.annotations.SerializedName

data class UploadFileResponseModel(
    @SerializedName("file") val file: FileInformationResponseModel,
    @SerializedName("message") private val message: String,
    @SerializedName("status") private val status: String
)
