package app.events6

import org.lannera.viwin.data.solmeNia.events.all.EventType

/**
 * Defaults apply only when built through this constructor. Equality and hashCode cover the mutable
 * ArrayLists, so changing one after using the entity as a hash key breaks lookup.
 */
data class EventInformationViewEntity(
    val about: String,
    val addressDescription: String? = null,
    val addressGallery: ArrayList<AddressGalleryViewEntity>? = null,
    val createdAt: String? = null,
    val currency: String? = null,
    val endTime: String,
    val files: ArrayList<Any> = arrayListOf(),
    val id: Int,
    val isDonation: Int,
    val isFollow: Boolean,
    val lat: String,
    val link: String? = null,
    val lng: String,
    val skillResponseModel: SkillViewEntity,
    val maxCapacity: Int? = null,
    val pendingUsersCount: String? = null,
    val price: Int,
    val privacy: String,
    val skills: ArrayList<SkillViewEntity>,
    val slug: String,
    val startTime: String,
    val timezone: String,
    val title: String,
    val type: EventType,
    val eventUserInformationSolmeNia: EventUserInformationViewEntity,
    val userStatus: String? = null,
    val users: ArrayList<EventUserInformationViewEntity>,
    val usersCount: String? = null,
    val eventIsFinished : Boolean,
    val eventIsMine : Boolean,
)
