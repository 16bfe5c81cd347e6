/*
 * Holds five nullable social account strings, one field per network.
 */
package app.profile

data class ProfileSocialsInformationViewEntity(
    val instagram: String?,
    val twitter: String?,
    val youtube: String?,
    val facebook: String?,
    val tiktok: String?
)
