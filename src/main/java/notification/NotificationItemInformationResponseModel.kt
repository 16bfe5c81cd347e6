/*
 * One notification entry with its non-null payload, its seen flag and its type string.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationItemInformationResponseModel(
    @SerializedName("data")
    val notificationDataResponseModel: NotificationDataResponseModel,
    @SerializedName("seen")
    val seen: Boolean,
    @SerializedName("type")
    val type: String
)
