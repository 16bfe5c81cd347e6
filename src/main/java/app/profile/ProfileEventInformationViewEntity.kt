/*
 * Holds one profile event with string times and coordinates, its attached files, main skill,
 * ProfileEventType, finished and mine flags, and the owner's full information.
 */
package app.profile

import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType

/**
 * lat and lng are Strings here, unlike the nullable Doubles in EventOwnerInformationViewEntity.
 */
data class ProfileEventInformationViewEntity(
    val createdAt: String,
    val endTime: String,
    val profileEventFileInformationViewEntityList:ArrayList<ProfileEventFileInformationViewEntity>,
    val id: Int,
    val isFollow: Boolean,
    val lat: String,
    val lng: String,
    val profileEventMainSkillViewEntity: ProfileEventMainSkillViewEntity,
    val slug: String,
    val startTime: String,
    val title: String,
    val type: ProfileEventType,
    val eventIsFinished:Boolean,
    val eventIsMine:Boolean,
    val eventOwnerInformationViewEntity:EventOwnerInformationViewEntity
)
