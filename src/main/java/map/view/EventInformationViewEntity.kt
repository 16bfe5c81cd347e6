/*
 * Holds one event as prepared for the map screen: coordinates and times as strings, attached
 * files, the main skill, a user entity and a MapEventType value. Unlike the response models, its
 * properties are public vals. Equality and hashing cover all 13 properties and recurse into the
 * file, skill and user entities.
 */
package map.view

import org.lannera.viwin.data.solmeNia.map.events.MapEventType

/**
 * files is a mutable ArrayList. Adding to it after the object has been put in a HashSet, or used
 * as a map key, changes its hash and equality.
 */
class EventInformationViewEntity(
    val createdAt: String,
    val endTime: String,
    val files: ArrayList<FileInformationViewEntity>,
    val id: Int,
    val isFollow: Boolean,
    val lat: String,
    val lng: String,
    val mainSkill: MainSkillInformationViewEntity,
    val slug: String,
    val startTime: String,
    val title: String,
    val type: MapEventType,
    val userViewEntity: UserInformationViewEntity
) {
    /**
     * mainSkill is printed under the label mainSkillViewEntity.
     */
    override fun toString(): String {
        return "EventInformationViewEntity(createdAt=$createdAt, endTime=$endTime, files=$files, id=$id, isFollow=$isFollow, lat=$lat, lng=$lng, mainSkillViewEntity=$mainSkill, slug=$slug, startTime=$startTime, title=$title, type=$type, userViewEntity=$userViewEntity)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInformationViewEntity) return false

        if (createdAt != other.createdAt) return false
        if (endTime != other.endTime) return false
        // ArrayList equality compares files pairwise in order. The same files in a different order
        // make the entities unequal.
        if (files != other.files) return false
        if (id != other.id) return false
        if (isFollow != other.isFollow) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (mainSkill != other.mainSkill) return false
        if (slug != other.slug) return false
        if (startTime != other.startTime) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (userViewEntity != other.userViewEntity) return false

        return true
    }

    /**
     * Follows the same property order as equals. Because each nested entity's hashCode is used, a
     * change deep in the user or a file changes this hash.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + files.hashCode()
        result = 31 * result + id
        result = 31 * result + isFollow.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + mainSkill.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + userViewEntity.hashCode()
        return result
    }
}
