/*
 * Maps a covers reply; only the user_covers list is public, while status stays private.
 */
package cover

import com.google.gson.annotations.SerializedName

data class CoversResponseModel(
    @SerializedName("status")
    private val status: String,
    @SerializedName("user_covers")
    val coverInformationResponseModels: List<CoverInformationResponseModel>,
)
