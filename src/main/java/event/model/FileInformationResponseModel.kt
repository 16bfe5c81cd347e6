/*
 * Maps one file entry of an event. Its id is a string and its url may be null.
 */
package event.model

import com.google.gson.annotations.SerializedName

data class FileInformationResponseModel(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String?
)
