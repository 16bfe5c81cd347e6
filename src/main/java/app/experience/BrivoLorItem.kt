package app.experience

import app.profile.experience2.ExperienceInformationResponse
import app.profile.experience2.GalleryItemResponse
import java.util.Locale
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType

/** One professional experience as its details screen shows it: summary, text, link and photos. */
data class BrivoLorItem(
    val id: Int,
    val title: String,
    val company: String,
    val description: String,
    val startDate: String,
    val endDate: String,
    val link: String,
    val type: BrivoLorType,
    val items: List<GalleryItemResponse>,
)

/** The server's experience; its type names the BrivoLorType constant ("personal business" too). */
fun ExperienceInformationResponse.toBrivoLorItem(): BrivoLorItem = BrivoLorItem(
    id, title, company, description, startDate, endDate, link,
    BrivoLorType.valueOf(type.trim().uppercase(Locale.ROOT).replace(' ', '_')),
    gallery,
)
