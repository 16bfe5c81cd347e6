package app.mapper

import aboutme.AboutMeResponseModel
import app.aboutme.AboutMeGalleryViewEntity
import app.aboutme.AboutMeInformationViewEntity
import app.blocklist.BlockListViewEntity
import app.blocklist.BlockedUserViewEntity
import blocklist.BlockListResponseModel

/**
 * A null gallery becomes an empty list; ids become strings and urls are upgraded to https.
 */
fun AboutMeResponseModel.toParsedModel(): AboutMeInformationViewEntity {
    val about = aboutMeInformationResponseModel
    return AboutMeInformationViewEntity(
        aboutMeGalleryViewEntity = about.aboutMeGalleryResponseModel.orEmpty().map {
            AboutMeGalleryViewEntity(fileId = it.id.toString(), url = it.url.replace("http://", "https://"))
        },
        summary = about.summary,
    )
}

/**
 * Every user is marked blocked and not invited; photo urls are upgraded to https.
 */
fun BlockListResponseModel.toUiModel(): BlockListViewEntity = BlockListViewEntity(
    blockedUserInformationResponseModels.map {
        BlockedUserViewEntity(
            email = it.email,
            firstName = it.firstName,
            followersCount = it.followersCount,
            lastName = it.lastName,
            latitude = it.latitude,
            longitude = it.longitude,
            location = it.location,
            photoUrl = it.photoUrl.replace("http://", "https://"),
            username = it.username,
            isBlocked = true,
            isInvited = false,
        )
    }
)
