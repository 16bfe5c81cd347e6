/*
 * Holds the device record of a session as Gson decodes it, mapping each snake_case JSON key named
 * in @SerializedName to a camelCase property.
 */
package app.response2

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, and no date parsing happens here.
 */
data class DeviceInformationResponseModel(

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("device_name")
    val deviceName: String,

    @SerializedName("firebase")
    val firebase: String,

    @SerializedName("ip_address")
    val ipAddress: String,

    @SerializedName("other_data")
    val otherDataInformationResponseModel: OtherDataInformationResponseModel,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("user_agent")
    val userAgent: String,

    @SerializedName("uuid")
    val uuid: String
)
