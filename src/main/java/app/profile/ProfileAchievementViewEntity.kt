/*
 * Holds one profile achievement with string dates, company, title, description and link, a mutable
 * ArrayList of images, and a ProfileCertificateType category.
 */
package app.profile

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType

data class ProfileAchievementViewEntity(
    val company: String,
    val createdAt: String,
    val description: String,
    val endDate: String,
    val profileAchievementImageViewEntityList:ArrayList<ProfileAchievementImageViewEntity>,
    val id: Int,
    val link: String,
    val startDate: String,
    val title: String,
    val type: ProfileCertificateType,
    val updatedAt: String,
)
