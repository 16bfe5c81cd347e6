/*
 * Device details nested under other_data.device, with app and OS versions kept as strings; of the
 * six fields, only firebase is declared nullable.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class OtherDeviceInformationResponseModel(

    @SerializedName("app_version")
    val appVersion: String,

    @SerializedName("firebase")
    val firebase: String?,

    @SerializedName("id")
    val id: String,

    @SerializedName("os")
    val os: String,

    @SerializedName("os_version")
    val osVersion: String,

    @SerializedName("token_id")
    val tokenId: String
)
