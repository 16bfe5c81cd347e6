/*
 * Holds a Gson response with nullable notification settings and status, both mutable and null by
 * default, with equals, hashCode and toString written over those two fields.
 */
package notification.response

import com.google.gson.annotations.SerializedName

class NotificationSettingResponseModel {
    @SerializedName("notifications")
    var notifications: NotificationSettingInformationResponseModel? = null

    @SerializedName("status")
    var status: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationSettingResponseModel) {
            return false
        }
        if (notifications != other.notifications) {
            return false
        }
        return status == other.status
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so an instance with both fields null hashes
        // to 31*0+0 = 0.
        var result = notifications.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationSettingResponseModel(notificationSettingInformationResponseModel=$notifications, status=$status)"
    }
}
