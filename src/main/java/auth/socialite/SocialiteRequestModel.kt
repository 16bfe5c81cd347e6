/*
 * Carries an email, a provider identity and device details as a Gson-mapped request model, where
 * each JSON key is named by its @SerializedName.
 */
package auth.socialite

import com.google.gson.annotations.SerializedName

/**
 * firebase is nullable but has no default, so every caller must pass it, even as null. With a
 * default Gson instance, a null deviceNetwork or firebase is left out of the JSON.
 */
data class SocialiteRequestModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("provider")
    val provider: String = "google",
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("device_cpu")
    val deviceCpu: String,
    @SerializedName("device_network")
    val deviceNetwork: String? = null,
    @SerializedName("device_os_name")
    val deviceOsName: String,
    @SerializedName("device_os_version")
    val deviceOsVersion: String,
    @SerializedName("device_timezone")
    val deviceTimeZone: String,
    @SerializedName("device_brand")
    val deviceBrand: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("firebase")
    val firebase: String?
) {
    /**
     * This shorter form omits provider and deviceNetwork. It fixes provider to "google" and leaves
     * deviceNetwork at its null default, so the result matches a primary call that passes neither.
     */
    constructor(
        email: String,
        providerId: String,
        deviceId: String,
        appVersion: String,
        deviceCpu: String,
        deviceOsName: String,
        deviceOsVersion: String,
        deviceTimeZone: String,
        deviceBrand: String,
        deviceModel: String,
        deviceName: String,
        firebase: String?,
    ) : this(
        email = email,
        provider = "google",
        providerId = providerId,
        deviceId = deviceId,
        appVersion = appVersion,
        deviceCpu = deviceCpu,
        deviceOsName = deviceOsName,
        deviceOsVersion = deviceOsVersion,
        deviceTimeZone = deviceTimeZone,
        deviceBrand = deviceBrand,
        deviceModel = deviceModel,
        deviceName = deviceName,
        firebase = firebase,
    )
}
