/*
 * Notification payload with body and title; the deep link stays null when NotificationDeserializer
 * finds no JSON object under "data".
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationDataResponseModel(
    @SerializedName("body")
    val body: String,
    @SerializedName("data")
    val deepLinkInformationResponseModel: DeepLinkInformationResponseModel?,
    @SerializedName("title")
    val title: String
)
