package app.ui3

import app.profile.ProfileAboutMeGalleryItemViewEntity
import app.profile.ProfileAboutMeViewEntity
import app.profile.ProfileAchievementImageViewEntity
import app.profile.ProfileAchievementViewEntity
import app.profile.ProfileCoversViewEntity
import app.profile.ProfileExperiencePictureViewEntity
import app.profile.ProfileExperienceViewEntity
import app.profile.ProfileHobbyInformationViewEntity
import app.profile.ProfileInformationViewEntity
import app.profile.ProfileNotificationInformationViewEntity
import app.profile.ProfilePersonalInformationViewEntity
import app.profile.ProfileSkillInformationViewEntity
import app.profile.ProfileSocialsInformationViewEntity
import app.profile.ProfileViewEntity
import app.profile.EventOwnerInformationViewEntity
import app.profile.ProfileEventFileInformationViewEntity
import app.profile.ProfileEventInformationViewEntity
import app.profile.ProfileEventMainSkillViewEntity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileExperienceType
import profile.ProfileEventInformationResponseModel
import profile.ProfilePersonalInformationResponseModel
import profile.ProfileResponseModel
import app.entity.toMillisFraction

/**
 * Missing sections become empty lists; urls are upgraded to https. The about-me gallery starts at
 * its first item.
 */
fun ProfileResponseModel.toProfileViewEntity(
    hobbiesSectionIsEnabled: Boolean,
    isOtherUser: Boolean,
): ProfileViewEntity {
    // Short aliases for the two halves of the response; personal information is read as non-null
    // everywhere below.
    val profile = profileInformationResponseModel
    val user = profilePersonalInformationResponseModel
    // The view entity's blocked and follow flags are copied straight from the response;
    // hobbiesSectionIsEnabled is passed in by the caller.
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
                    about.profileAboutMeGalleryResponseModels.size,
                    0,
                )
            },
            achievements = profile.profileAchievementResponseModel.orEmpty().map {
                // The arguments are positional, so their order must follow the constructor. The
                // type is lowercased with Locale.ROOT, so "Sport" and "SPORT" both give SPORT, and
                // any other value, empty included, gives PERSONAL.
                ProfileAchievementViewEntity(
                    it.company, it.createdAt, it.description, it.endDate,
                    it.profileAchievementPictureResponseModels.mapTo(ArrayList()) { picture ->
                        ProfileAchievementImageViewEntity(picture.fileId, picture.url.replace("http://", "https://"))
                    },
                    it.id, it.link, it.startDate, it.title,
                    when (it.type.lowercase(Locale.ROOT)) {
                        "educational" -> ProfileCertificateType.EDUCATIONAL
                        "sport" -> ProfileCertificateType.SPORT
                        else -> ProfileCertificateType.PERSONAL
                    },
                    it.updatedAt,
                )
            },
            covers = profile.profileCoversResponseModel.orEmpty().map {
                // Each cover keeps its file id and main flag; only the url is rewritten.
                ProfileCoversViewEntity(it.fileId, it.main, it.url.replace("http://", "https://"))
            },
            events = profile.profileEventInformationResponseModels.orEmpty().map {
                // For another user's profile null is passed, so no event can be flagged as mine.
                // On one's own profile the profile user's id is compared with each event owner's.
                it.toProfileEventInformationViewEntity(if (isOtherUser) null else user.id)
            },
            profileExperienceViewEntity = profile.profileExperienceResponseModel.orEmpty().map { experience ->
                ProfileExperienceViewEntity(
                    experience.company, experience.createdAt, experience.description, experience.endDate,
                    experience.profileExperiencePictureResponseModel.mapTo(ArrayList()) {
                        // The type is matched after lowercasing, so "Personal Business" gives
                        // PERSONAL_BUSINESS. The space must be present, and unmatched values give
                        // GENERAL_EXPERIENCE.
                        ProfileExperiencePictureViewEntity(it.id, it.url.replace("http://", "https://"))
                    },
                    experience.id, experience.link, experience.startDate, experience.title,
                    when (experience.type.lowercase(Locale.ROOT)) {
                        "gym" -> ProfileExperienceType.GYM
                        "store" -> ProfileExperienceType.STORE
                        "personal business" -> ProfileExperienceType.PERSONAL_BUSINESS
                        else -> ProfileExperienceType.GENERAL_EXPERIENCE
                    },
                    experience.updatedAt,
                )
            },
            hobbies = profile.profileHobbyInformationResponseModel.orEmpty().map {
                // Every hobby starts with isLoading false; the response carries no such flag.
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
                // let runs on the nullable model, so the notification entity always exists. When
                // the model is null, all five of its fields are null.
                ProfileNotificationInformationViewEntity(it?.chats, it?.email, it?.events, it?.profileActivity, it?.push)
            },
            photoUrl = user.photoUrl?.replace("http://", "https://"),
            provider = user.provider,
            providerId = user.providerId,
            socials = user.socials.let {
                // As with notifications, a missing socials model yields an entity whose five links
                // are all null rather than no entity.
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

/**
 * Parses the text as a UTC timestamp with milliseconds, after passing it through toMillisFraction,
 * and returns true when that instant is at or before now. Any exception, including a null parse
 * result hitting !!, is caught, so unparsable text counts as not past.
 */
private fun String.isPastServerTime(): Boolean = runCatching {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(toMillisFraction())!!.time <= System.currentTimeMillis()
}.getOrDefault(false)

/**
 * The owner entity fills isCompleteBankAccount with false in every case, since the response has no
 * such value. A null email or updatedAt becomes an empty string.
 */
private fun ProfilePersonalInformationResponseModel.toEventOwnerInformationViewEntity() = EventOwnerInformationViewEntity(
    createdAt = createdAt,
    email = email.orEmpty(),
    firstName = firstName,
    followersCount = followersCount,
    id = id,
    isCompleteBankAccount = false,
    isOnline = isOnline,
    lastName = lastName,
    lat = lat,
    lng = lng,
    location = location,
    profileNotificationInformationViewEntity = profileNotificationInformationResponseModel.let {
        // Same null handling as the profile's own notification block: a null model gives all-null
        // fields.
        ProfileNotificationInformationViewEntity(it?.chats, it?.email, it?.events, it?.profileActivity, it?.push)
    },
    photoUrl = photoUrl?.replace("http://", "https://"),
    provider = provider,
    providerId = providerId,
    profileSocialsInformationViewEntity = socials.let {
        ProfileSocialsInformationViewEntity(it?.getInstagram(), it?.getTwitter(), it?.getYoutube(), it?.getFacebook(), it?.getTiktok())
    },
    updatedAt = updatedAt.orEmpty(),
    username = username,
)

/** [ownProfileUserId] is the profile's user when it is the signed-in user's own profile, else null. */
fun ProfileEventInformationResponseModel.toProfileEventInformationViewEntity(ownProfileUserId: Int?) =
    ProfileEventInformationViewEntity(
        createdAt = createdAt,
        endTime = endTime,
        profileEventFileInformationViewEntityList = profileEventFileResponseModels.mapTo(ArrayList()) {
            // Event files get the same replace-all url rewrite and are collected into an
            // ArrayList.
            ProfileEventFileInformationViewEntity(it.id, it.name, it.url.replace("http://", "https://"))
        },
        id = id,
        isFollow = isFollow,
        lat = lat,
        lng = lng,
        profileEventMainSkillViewEntity = profileEventMainSkillResponseModel.let {
            // Below, the type is matched case-sensitively: only exactly "paid" and "group" pick
            // those kinds, and every other string, "Paid" included, becomes SOCIAL. eventIsMine
            // needs a non-null ownProfileUserId equal to the owner's id.
            ProfileEventMainSkillViewEntity(it.id, it.main, it.name, it.sticker)
        },
        slug = slug,
        startTime = startTime,
        title = title,
        type = when (type) {
            "paid" -> ProfileEventType.PAID
            "group" -> ProfileEventType.GROUP
            else -> ProfileEventType.SOCIAL
        },
        eventIsFinished = endTime.isPastServerTime(),
        eventIsMine = ownProfileUserId != null && profilePersonalInformationResponseModel.id == ownProfileUserId,
        eventOwnerInformationViewEntity = profilePersonalInformationResponseModel.toEventOwnerInformationViewEntity(),
    )
