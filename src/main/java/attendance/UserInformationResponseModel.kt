package attendance

import com.google.gson.annotations.SerializedName

/**
 * Data class to represent user information received from the server.
 * <p>
 * This class holds the essential details of a user, including their
 * first name, last name, username, and profile photo URL.
 *
 * @param firstName The first name of the user.
 * @param lastName The last name of the user.
 * @param photoUrl The URL of the user's profile photo. This can be null.
 * @param username The username of the user.
 */
data class UserInformationResponseModel(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("username") val username: String
)
