/*
 * Gson maps the blocked-users response onto this class, reading the list under blocked_users and
 * the status string.
 */
package blocklist

import com.google.gson.annotations.SerializedName

data class BlockListResponseModel(
    @SerializedName("blocked_users")
    val blockedUserInformationResponseModels: List<BlockedUserInformationResponseModel>,

    @SerializedName("status")
    val status: String
)
