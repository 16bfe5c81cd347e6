/*
 * Holds an Activity transition helper, a text-direction lookup, and the mapper from a Profile
 * response to ProfileViewEntity. The mapper walks each detail section: null lists become empty
 * lists, media URLs go through toMediaUrl, stickers through convertToHttps, type strings become
 * enums, and event timestamps are parsed into display and status values. The profile user's id is
 * read once and compared with each event owner to decide isMyEvent. An unknown certificate or
 * experience type throws, so one unrecognised entry makes the whole mapping fail.
 */
package app.ui3

import android.app.Activity
import android.os.Build
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.credentials.CredentialCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType
import responses.AboutResponse
import responses.Profile
import solmenia.ProfileDetailViewEntity
import app.profile.ProfileViewEntity

fun Activity.overridePendingTransitionCompat() {
    // On Android 14 and newer the transition goes through CredentialCompat.overrideTransition.
    // Older versions use the deprecated call with two fixed raw resource ids.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        CredentialCompat.overrideTransition(this)
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(2130772018, 2130772019)
    }
}

// An offset that shares its line with a neighbour uses its bidi run direction, otherwise the paragraph direction.
fun resolveTextDirection(textLayoutResult: TextLayoutResult, index: Int): ResolvedTextDirection {
    val numChars = textLayoutResult.layoutInput.text.length
    // Empty text skips the line queries and falls through to the paragraph direction.
    if (numChars != 0) {
        val line = textLayoutResult.getLineForOffset(index)
        // For example, with "ab" on one line, index 0 has no left neighbour, but index 1 shares
        // its line, so the bidi run direction is used. An offset isolated on its line falls back
        // to the paragraph direction.
        if (index != 0 && line == textLayoutResult.getLineForOffset(index - 1) ||
            index != numChars && line == textLayoutResult.getLineForOffset(index + 1)
        ) {
            return textLayoutResult.getBidiRunDirection(index)
        }
    }
    return textLayoutResult.getParagraphDirection(index)
}

/**
 * Any thrown parse or type error stops the whole conversion; there is no partial result.
 */
fun Profile.toProfileViewEntity(
    isMe: Boolean,
    isUserBlocked: Boolean
): ProfileViewEntity {
    val blockFromUser: Boolean = this@toProfileViewEntity.blockFromUser
    val blockFromMe: Boolean = this@toProfileViewEntity.blockFromMe
    val follow: Boolean = this@toProfileViewEntity.isFollow
    val detail = this@toProfileViewEntity.detail
    // Compared with each event owner's id below to set isMyEvent, which is also false when
    // isUserBlocked is true.
    val userId = this@toProfileViewEntity.user.id
    val about: AboutResponse? = detail.about
    // A null about yields a null about entity, and its aboutItemsCount equals the gallery size.
    // Covers are sorted with main first; the sort is stable, so [false, true, false] becomes
    // [true, false, false] with the non-main ones in response order. Event start times are parsed
    // in the default time zone and shown as weekday, short month and day. End times are parsed as
    // UTC, and finished is true when the end is before now or false if parsing returns null. Event
    // types "paid" and "group" match by exact case; anything else becomes SOCIAL.
    return ProfileViewEntity(
        blockFromUser = blockFromUser,
        blockFromMe = blockFromMe,
        follow = follow,
        isMe = isMe,
        detail = ProfileDetailViewEntity(
            about = about?.let { about1 ->
                ProfileDetailViewEntity.AboutViewEntity(
                    galleryViewEntity = about1.gallery.map { aboutGallery ->
                        ProfileDetailViewEntity.AboutViewEntity.AboutGalleryViewEntity(
                            mediaId = aboutGallery.id,
                            urlViewEntity = toMediaUrl(aboutGallery.url),
                        )
                    },
                    summary = about1.summary,
                    updatedAt = about1.updatedAt,
                    aboutItemsCount = about1.gallery.size,
                )
            },
            achievements = detail.achievements?.map { certificate ->
                ProfileDetailViewEntity.AchievementViewEntity(
                    company = certificate.company,
                    createdAt = certificate.createdAt,
                    description = certificate.description,
                    endTime = certificate.endDate,
                    galleryViewEntity = certificate.gallery.map { certificateGallery ->

                        val urlViewEntity = toMediaUrl(certificateGallery.url)
                        // Achievement gallery entries take fileId from the response's fileId,
                        // while about and event files use id.
                        ProfileDetailViewEntity.AchievementViewEntity.AchievementGalleryViewEntity(
                            fileId = certificateGallery.fileId,
                            urlViewEntity = urlViewEntity,
                        )
                    },
                    id = certificate.id,
                    link = certificate.link,
                    startTime = certificate.startDate,
                    title = certificate.title,
                    type = when (certificate.type.lowercase(Locale.ROOT)) {
                        "educational" -> ProfileCertificateType.EDUCATIONAL
                        "sport" -> ProfileCertificateType.SPORT
                        "personal achivements" -> ProfileCertificateType.PERSONAL
                        else -> {
                            // The type is lowercased with Locale.ROOT before matching, so "Sport"
                            // and "SPORT" both map to SPORT. Any other string throws.
                            throw IllegalArgumentException("I don't know that is the certificate type is!")
                        }
                    },
                    updatedAt = certificate.updatedAt
                )
            } ?: emptyList(),
            covers = detail.covers?.map { responseCover ->
                ProfileDetailViewEntity.CoverViewEntity(
                    coverViewEntity = toMediaUrl(responseCover.url),
                    fileId = responseCover.fileId,
                    isMain = responseCover.main
                )
            }?.sortedWith(compareByDescending { it.isMain }).orEmpty(),
            events = detail.events?.map { eventResponse ->
                ProfileDetailViewEntity.EventViewEntity(
                    createdAt = eventResponse.createdAt,
                    endTime = eventResponse.endTime,
                    files = eventResponse.files.map { file ->
                        ProfileDetailViewEntity.EventViewEntity.EventFileViewEntity(
                            fileName = file.name,
                            mediaId = file.id,
                            urlViewEntity = toMediaUrl(file.url),
                        )
                    },
                    id = eventResponse.id,
                    isLiked = eventResponse.isFollow,
                    lat = eventResponse.lat,
                    lng = eventResponse.lng,
                    mainSkill = eventResponse.mainSkill.let { eventMainSkillGalleryResponse ->
                        ProfileDetailViewEntity.EventViewEntity.EventMainSkillViewEntity(
                            mainSkillId = eventMainSkillGalleryResponse.id,
                            name = eventMainSkillGalleryResponse.name,
                            sticker = eventMainSkillGalleryResponse.sticker.convertToHttps(),
                            main = eventMainSkillGalleryResponse.main
                        )
                    },
                    slug = eventResponse.slug,
                    startTimeReadable = SimpleDateFormat("E, MMM d", Locale.ENGLISH).format(
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.ENGLISH
                        ).parse((eventResponse.startTime))!!
                    ),
                    title = eventResponse.title,
                    type = when (eventResponse.type) {
                        "paid" -> ProfileEventType.PAID
                        "group" -> ProfileEventType.GROUP
                        else -> ProfileEventType.SOCIAL
                    },
                    finished = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.ENGLISH
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .parse(eventResponse.endTime)
                        ?.time?.let { endTime -> endTime < Date().time }
                        ?: false,
                    isMyEvent = eventResponse.user.id == userId && !isUserBlocked,
                    user = eventResponse.user.let { userResponse ->
                        ProfileDetailViewEntity.EventViewEntity.UserViewEntity(
                            userResponse.createdAt,
                            email = userResponse.email,
                            firstName = userResponse.firstName,
                            followersCount = userResponse.followersCount,
                            id = userResponse.id,
                            isCompleteBankAccount = userResponse.isCompleteBankAccount,
                            isOnline = userResponse.isOnline,
                            lastName = userResponse.lastName,
                            lat = userResponse.lat,
                            lng = userResponse.lng,
                            location = userResponse.location,
                            notifications = userResponse.notifications.let { userNotifications ->
                                ProfileDetailViewEntity.ProfileViewEntity.ProfileNotificationsViewEntity(
                                    chats = userNotifications.chats,
                                    email = userNotifications.email,
                                    events = userNotifications.events,
                                    profileActivity = userNotifications.profileActivity,
                                    push = userNotifications.push
                                )
                            },
                            photoUrlViewEntity = userResponse.photoUrl?.let { toMediaUrl(it) },
                            provider = userResponse.provider,
                            providerId = userResponse.providerId,
                            socials = userResponse.socials.let { userSocials ->
                                ProfileDetailViewEntity.ProfileViewEntity.ProfileSocialsViewEntity(
                                    instagram = userSocials?.instagram,
                                    twitter = userSocials?.twitter,
                                    youtube = userSocials?.youtube,
                                    facebook = userSocials?.facebook,
                                    tiktok = userSocials?.tiktok,
                                )
                            },
                            updatedAt = userResponse.updatedAt,
                            username = userResponse.username,
                        )
                    }
                )
            } ?: emptyList(),
            experiences = detail.experiences?.map { response ->
                ProfileDetailViewEntity.ExperienceViewEntity(
                    company = response.company,
                    createdAt = response.createdAt,
                    description = response.description,
                    endDate = response.endDate,
                    gallery = response.gallery.map { galleryResponse ->
                        val urlViewEntity = toMediaUrl(galleryResponse.url)
                        // Experience gallery entries fill fileId from the response's id field.
                        ProfileDetailViewEntity.ExperienceViewEntity.ExperienceGalleryViewEntity(
                            fileId = galleryResponse.id,
                            urlViewEntity = urlViewEntity,
                        )
                    },
                    id = response.id,
                    link = response.link,
                    startDate = response.startDate,
                    title = response.title,
                    type = when (response.type.lowercase(Locale.ROOT)) {
                        "gym" -> ProfileExperienceType.GYM
                        "business" -> ProfileExperienceType.GENERAL_EXPERIENCE
                        "store" -> ProfileExperienceType.STORE
                        "personal business" -> ProfileExperienceType.PERSONAL_BUSINESS
                        else -> {
                            // "business" maps to GENERAL_EXPERIENCE. As with certificates, any
                            // string outside the four cases throws after lowercasing.
                            throw IllegalArgumentException("I don't know the experience type")
                        }
                    },
                    updatedAt = response.updatedAt
                )
            } ?: emptyList(),
            hobbies = detail.hobbies?.map {
                // Missing hobbies become an empty list through orEmpty, and each sticker is passed
                // through convertToHttps.
                ProfileDetailViewEntity.HobbyViewEntity(
                    id = it.id,
                    name = it.name,
                    imageViewEntity = it.sticker.convertToHttps()
                )
            }.orEmpty(),
            skills = detail.skills?.map {
                // Skills follow the same rule as hobbies: null becomes empty, and stickers are
                // converted to https.
                ProfileDetailViewEntity.SkillViewEntity(
                    name = it.name,
                    id = it.id,
                    imageViewEntity = it.sticker.convertToHttps()
                )
            }.orEmpty(),
            updatedAt = detail.updatedAt
        ),
        profileViewEntity = user.let {
            // Here notifications and socials are read with safe calls, so a missing nested object
            // yields an entity whose fields are all null. Event users read notifications without a
            // safe call.
            ProfileDetailViewEntity.ProfileViewEntity(
                createdAt = it.createdAt,
                email = it.email,
                firstName = it.firstName,
                followersCount = it.followersCount,
                followingCount = it.followingCount,
                id = it.id,
                isOnline = it.isOnline,
                lastName = it.lastName,
                lat = it.lat,
                lng = it.lng,
                location = it.location,
                notifications = it.notifications.let { userNotifications ->
                    ProfileDetailViewEntity.ProfileViewEntity.ProfileNotificationsViewEntity(
                        chats = userNotifications?.chats,
                        email = userNotifications?.email,
                        events = userNotifications?.events,
                        profileActivity = userNotifications?.profileActivity,
                        push = userNotifications?.push
                    )
                },
                photoUrlViewEntity = it.photoUrl?.let { photoUrl -> toMediaUrl(photoUrl) },
                provider = it.provider,
                providerId = it.providerId,
                socials = it.socials.let { userSocials ->
                    ProfileDetailViewEntity.ProfileViewEntity.ProfileSocialsViewEntity(
                        instagram = userSocials?.instagram,
                        twitter = userSocials?.twitter,
                        youtube = userSocials?.youtube,
                        facebook = userSocials?.facebook,
                        tiktok = userSocials?.tiktok,
                    )
                },
                updatedAt = it.updatedAt,
                username = it.username,
            )
        }
    )
}
