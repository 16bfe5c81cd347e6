package app.ui3

import app.profile.ProfileAboutMeGalleryItemViewEntity
import app.profile.ProfileAboutMeViewEntity
import app.profile.ProfileCoversViewEntity
import app.profile.ProfileExperiencePictureViewEntity
import app.profile.ProfileHobbyInformationViewEntity
import app.profile.ProfileInformationViewEntity
import app.profile.ProfileNotificationInformationViewEntity
import app.profile.ProfilePersonalInformationViewEntity
import app.profile.ProfileSkillInformationViewEntity
import app.profile.ProfileSocialsInformationViewEntity
import app.profile.ProfileViewEntity
import profile.ProfileResponseModel

/**
 * Missing sections become empty lists; urls are upgraded to https. The about-me gallery starts at
 * its first item.
 */
fun ProfileResponseModel.toProfileViewEntity(
    hobbiesSectionIsEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") isOtherUser: Boolean,
): ProfileViewEntity {
    val profile = profileInformationResponseModel
    val user = profilePersonalInformationResponseModel
    return ProfileViewEntity(
        isBlocked = isBlocked,
        isBlockedByUser = isBlockedByUser,
        isFollow = isFollow,
        hobbiesSectionIsEnabled = hobbiesSectionIsEnabled,
        profileInformation = ProfileInformationViewEntity(
            aboutMe = profile.profileAboutMeResponseModel?.let { about ->
                ProfileAboutMeViewEntity(
                    about.profileAboutMeGalleryResponseModels.map {
                        ProfileAboutMeGalleryItemViewEntity(it.id, it.url.replace("http://", "https://"))
                    },
                    about.summary,
                    about.updatedAt,
                    about.profileAboutMeGalleryResponseModels.lastIndex,
                    0,
                )
            },
            achievements = profile.profileAchievementResponseModel.orEmpty(),
            covers = profile.profileCoversResponseModel.orEmpty().map {
                ProfileCoversViewEntity(it.fileId, it.main, it.url.replace("http://", "https://"))
            },
            profileEventInformationViewEntity = profile.profileEventInformationResponseModels.orEmpty(),
            profileExperienceViewEntity = profile.profileExperienceResponseModel.orEmpty().flatMap { experience ->
                experience.profileExperiencePictureResponseModel.map {
                    ProfileExperiencePictureViewEntity(it.id, it.url.replace("http://", "https://"))
                }
            },
            hobbies = profile.profileHobbyInformationResponseModel.orEmpty().map {
                ProfileHobbyInformationViewEntity(it.id, it.name, it.sticker, isLoading = false)
            },
            profileSkillInformationViewEntity = profile.profileSkillInformationResponseModels.orEmpty().map {
                ProfileSkillInformationViewEntity(it.id, it.name, it.sticker)
            },
            updatedAt = profile.updatedAt,
        ),
        profilePersonalInformation = ProfilePersonalInformationViewEntity(
            createdAt = user.createdAt,
            email = user.email,
            firstName = user.firstName,
            followersCount = user.followersCount,
            followingCount = user.followingCount,
            id = user.id,
            isOnline = user.isOnline,
            lastName = user.lastName,
            lat = user.lat,
            lng = user.lng,
            location = user.location,
            profileNotificationInformationViewEntity = user.profileNotificationInformationResponseModel.let {
                ProfileNotificationInformationViewEntity(it?.chats, it?.email, it?.events, it?.profileActivity, it?.push)
            },
            photoUrl = user.photoUrl?.replace("http://", "https://"),
            provider = user.provider,
            providerId = user.providerId,
            socials = user.socials.let {
                ProfileSocialsInformationViewEntity(
                    it?.getInstagram(),
                    it?.getTwitter(),
                    it?.getYoutube(),
                    it?.getFacebook(),
                    it?.getTiktok(),
                )
            },
            updatedAt = user.updatedAt,
            username = user.username,
        ),
    )
}
