/*
 * Holds one gallery picture, its id and URL, as Gson reads it.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileExperiencePictureResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String
)
