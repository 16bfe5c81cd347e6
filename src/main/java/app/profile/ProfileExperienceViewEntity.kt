/*
 * Holds one profile experience with the same fields as ProfileAchievementViewEntity, but typed by
 * ProfileExperienceType and using a mutable ArrayList of pictures.
 */
package app.profile

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType

data class ProfileExperienceViewEntity(
    val company: String,
    val createdAt: String,
    val description: String,
    val endDate: String,
    val profileExperiencePictureViewEntity:ArrayList<ProfileExperiencePictureViewEntity>,
    val id: Int,
    val link: String,
    val startDate: String,
    val title: String,
    val type: ProfileExperienceType,
    val updatedAt: String
)
