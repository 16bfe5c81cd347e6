/*
 * Holds one hobby's id, name and sticker, plus a loading flag.
 */
package app.hobby

data class HobbyInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
    val isLoading: Boolean
)
