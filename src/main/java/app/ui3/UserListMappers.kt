/*
 * Maps the user, following and follower list responses to their view entities and rewrites http
 * photo urls to https. It also adds two null checks on any value.
 */
package app.ui3

import app.feature.info.FollowingsInformationViewEntity
import app.feature.info.FollowingsViewEntity
import app.feature.playback.FollowerInformationViewEntity
import app.feature.playback.FollowersViewEntity
import app.users.UserInformationViewEntity
import app.users.UsersInformationViewEntity
import followers.FollowersResponseModel
import following.FollowingsResponseModel
import userprofile.UsersInformationResponseModel

/**
 * Read as a property, for example value.isNull.
 */
val Any?.isNull: Boolean get() = this == null

/**
 * The property's getter and this function would share one JVM signature. The JvmName keeps them
 * apart.
 */
@JvmName("isNullValue")
fun Any?.isNull(): Boolean = this == null

/** Photo urls are upgraded to https; null stays null. */
fun UsersInformationResponseModel.toUiModel(): UsersInformationViewEntity = UsersInformationViewEntity(
    ArrayList(userInformationResponseModels.map {
        UserInformationViewEntity(
            it.firstName, it.id, it.isFollow, it.isOnline, it.lastName,
            it.photoUrl?.replace("http://", "https://"), it.username,
        )
    })
)

/** Every row starts enabled, not loading and shown. */
fun FollowingsResponseModel.toUiModels(): FollowingsViewEntity = FollowingsViewEntity(
    followingInformationResponseModels.map {
        // Same url rewrite as the user mapper.
        FollowingsInformationViewEntity(
            it.id, it.firstName, it.isFollow, it.isOnline, it.lastName,
            it.photoUrl?.replace("http://", "https://"), it.username,
            isEnabled = true, isLoading = false, isShowingToTheUser = true,
        )
    }
)

/** Every row starts enabled, not loading and shown. */
fun FollowersResponseModel.toUiModel(): FollowersViewEntity = FollowersViewEntity(
    followerInformationResponseModels.map {
        // Same url rewrite as the user mapper.
        FollowerInformationViewEntity(
            it.id, it.firstName, it.isFollow, it.isOnline, it.lastName,
            it.photoUrl?.replace("http://", "https://"), it.username,
            isEnabled = true, isLoading = false, isShowingToTheUser = true,
        )
    }
)
