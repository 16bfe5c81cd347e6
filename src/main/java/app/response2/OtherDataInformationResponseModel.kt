/*
 * Wraps the other_data JSON object, whose only key is device.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class OtherDataInformationResponseModel(

    @SerializedName("device")
    val otherDeviceInformationResponseModel: OtherDeviceInformationResponseModel
)
