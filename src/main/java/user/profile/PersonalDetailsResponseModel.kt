package user.profile

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's personal details.
 */
data class PersonalDetailsResponseModel(
    @SerializedName("user")
    val user: UserProfileResponseModel,
)
