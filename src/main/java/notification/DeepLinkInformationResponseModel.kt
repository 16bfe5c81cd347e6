/*
 * Gson model of a deep link's page and slug, both mutable strings.
 */
package notification

import com.google.gson.annotations.SerializedName

data class DeepLinkInformationResponseModel(
    @SerializedName("page")
    var page: String,
    @SerializedName("slug")
    var slug: String
)
