package skills

import com.google.gson.annotations.SerializedName

/**
 * Events around a point of the map; the values go as text, e.g. ("52.5", "13.4", "20").
 */
data class SkillsUpdateRequest(
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("radius")
    val radius: String,
)
