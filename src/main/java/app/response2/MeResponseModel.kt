/*
 * Top-level reply bundling the device, a status string and the user record decoded from JSON.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class MeResponseModel(

    @SerializedName("device")
    val deviceInformationResponseModel: DeviceInformationResponseModel,

    @SerializedName("status")
    val status: String,

    @SerializedName("user")
    private val userInformationResponseModel: UserInformationResponseModel
) {
    /**
     * Read-only public view of the private user field.
     */
    val userInf: UserInformationResponseModel get() = userInformationResponseModel
}
