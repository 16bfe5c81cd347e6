package registration

import com.google.gson.annotations.SerializedName

/**
 * Asks for new tokens for this device with the stored refresh token.
 */
data class DeviceRegistration(
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("timezone")
    val timeZone: String,
)
