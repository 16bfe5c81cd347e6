/*
 * Holds one hobby's id, name, sticker and loading flag, compared by value.
 */
package app.profile

data class ProfileHobbyInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
    val isLoading: Boolean
)
