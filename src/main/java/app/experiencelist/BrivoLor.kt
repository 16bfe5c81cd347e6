package app.experiencelist

import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType

/** One professional experience of the list; isEditable holds for the user's own entries. */
data class BrivoLor(
    val company: String,
    val createdAt: String,
    val description: String,
    val endDate: String,
    val gallery: List<BrivoLorGalleryItem>,
    val id: Int,
    val link: String,
    val startDate: String,
    val title: String,
    val type: BrivoLorType,
    val updatedAt: String,
    val isEditable: Boolean
)
