/*
 * Login request body serialized by Gson: credentials, app version, a description of the device and
 * an optional firebase value. Callers build it only through the public secondary constructor,
 * which forwards to the private primary one.
 */
package login

import com.google.gson.annotations.SerializedName

/**
 * Gson reads these private fields by reflection and writes each one under its SerializedName key.
 * Under Gson's default settings, null values such as device_network and a null firebase are left
 * out of the JSON rather than written as null.
 */
data class LoginRequestModel private constructor (
    @SerializedName("email") private val email: String,
    @SerializedName("password") private val password: String,
    @SerializedName("device_id") private val deviceId: String,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("device_cpu") private val deviceCpu: String,
    @SerializedName("device_network") private val deviceNetwork: String?,
    @SerializedName("device_os_name") private val deviceOsName: String,
    @SerializedName("device_os_version") private val deviceOsVersion: String,
    @SerializedName("device_timezone") private val deviceTimeZone: String,
    @SerializedName("device_brand") private val deviceBrand: String,
    @SerializedName("device_model") private val deviceModel: String,
    @SerializedName("device_name") private val deviceName: String,
    @SerializedName("firebase") private val firebase: String?,
) {
    // The device network is always left unset.
    constructor(
        email: String,
        password: String,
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
        email,
        password,
        deviceId,
        appVersion,
        deviceCpu,
        null,
        deviceOsName,
        deviceOsVersion,
        deviceTimeZone,
        deviceBrand,
        deviceModel,
        deviceName,
        firebase,
    )
}
