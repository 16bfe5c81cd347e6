/*
 * Gson maps one gallery item's JSON "id" and "url" into this.
 */
package aboutme

import com.google.gson.annotations.SerializedName

data class AboutMeGalleryResponseModel(
    @SerializedName("id") val id:Int,
    @SerializedName("url") val url:String
)
