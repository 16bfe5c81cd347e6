/*
 * Gson model of a notifications response, holding the item list and a status string.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationInformationResponseModel(
    @SerializedName("notifications")
    val notificationItemInformationResponseModels: List<NotificationItemInformationResponseModel>,
    @SerializedName("status")
    val status: String
)
