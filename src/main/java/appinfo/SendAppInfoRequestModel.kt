package appinfo

import com.google.gson.annotations.SerializedName

/**
 * Sign-up: the profile form plus the same device fields as LoginRequestModel (without the OS
 * version). provider and providerId are set only for a Google sign-up.
 */
data class SendAppInfoRequestModel(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("photo_id")
    val photoId: Int,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("provider_id")
    val providerId: String?,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("device_cpu")
    val deviceCpu: String,
    @SerializedName("device_os_name")
    val deviceOsName: String,
    @SerializedName("device_timezone")
    val deviceTimeZone: String,
    @SerializedName("device_brand")
    val deviceBrand: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("firebase")
    val firebase: String?,
)
