/*
 * Groups the data a screen shows about one event: its times, place, price, host, skills, files and
 * attendance, with nested view entities for the host, the skills, the files and the address
 * gallery.
 */
package viewentity

import org.lannera.viwin.data.solmeNia.events.search.SearchEventType

/**
 * Address description, gallery, link, pending users count and user status are nullable, so callers
 * must handle their absence; lat and lng are strings, and isDonation is an Int, not a Boolean.
 */
data class EventInformationViewEntity(
    val about: String,
    val addressDescription: String?,
    val addressGallery: ArrayList<AddressGalleryViewEntity>?,
    val createdAt: String,
    val currency: String,
    val endTime: String,
    val fileInformationSolmeNia: ArrayList<FileInformationViewEntity>,
    val id: Int,
    val isDonation: Int,
    val isFollow: Boolean,
    val lat: String,
    val link: String?,
    val lng: String,
    val mainSkillInformationViewEntity: MainSkillInformationViewEntity,
    val maxCapacity: Int,
    val pendingUsersCount: String?,
    val price: Int,
    val privacy: String,
    val skillInformationSolmeNia: ArrayList<SkillInformationViewEntity>,
    val slug: String,
    val startTime: String,
    val timezone: String,
    val title: String,
    val type:SearchEventType,
    val userInformationViewEntity: UserInformationViewEntity,
    val userStatus: String?,
    val usersCount: Int
)
