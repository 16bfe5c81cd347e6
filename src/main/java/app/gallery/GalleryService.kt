package app.gallery

import app.aboutme.AboutMeInformationViewEntity
import app.blocklist.BlockListViewEntity
import app.cover.CoverSelection
import app.cover.ItemListState
import app.feature.info.FollowingsViewEntity
import app.feature.playback.FollowersViewEntity
import app.profile.ProfileViewEntity
import app.profile.model.PersonalDetailsViewEntity
import app.upload.UploadApi
import app.users.UsersInformationViewEntity
import kotlinx.coroutines.flow.StateFlow

typealias ProfileUiModel = ProfileViewEntity
typealias AboutMeViewEntity = AboutMeInformationViewEntity
typealias AlbumResponseUiModel = BlockListViewEntity
typealias UserViewEntity = ItemListState
typealias PhotoDetailsUiEntity = UsersInformationViewEntity
typealias CommentListUiEntity = FollowingsViewEntity
typealias UserInfoUiModel = FollowersViewEntity

/**
 * The profile as the screens use it: the user's own profile, about-me, covers and personal details,
 * other users' profiles, follows and blocks, followers, followings and the user search.
 */
interface GalleryService {

    /** Covers and the user's position, for the calls that go to it directly. */
    val uploadApi: UploadApi

    /** The about-me text and gallery. */
    suspend fun loadPhotos(): Result<AboutMeViewEntity>

    /** The users the signed-in user blocked. */
    suspend fun loadAlbums(): Result<AlbumResponseUiModel>

    /** The profile's covers. */
    suspend fun loadUser(): Result<UserViewEntity>

    /** Users whose name matches photoId (the search term). */
    suspend fun loadPhotoDetails(photoId: String): Result<PhotoDetailsUiEntity>

    /** The users that photoId (a username) follows. */
    suspend fun loadComments(photoId: String): Result<CommentListUiEntity>

    /** The users following photoId (a username). */
    suspend fun loadTags(photoId: String): Result<UserInfoUiModel>

    /** Unblocks the user. */
    suspend fun blockUser(userId: String): Result<Boolean>

    /** Unfollows the user. */
    suspend fun muteUser(userId: String): Result<Boolean>

    /** Makes the user stop following the signed-in user. */
    suspend fun removeFollower(userId: String): Result<Boolean>

    /** Blocks the user. */
    suspend fun deleteItem(itemKey: String): Result<Boolean>

    /** Removes a hobby from the profile. */
    suspend fun hideItem(photoId: String): Result<Boolean>

    suspend fun followUser(stringId: String): Result<Boolean>

    /** Another user's profile. */
    suspend fun reportPhoto(photoId: String): Result<ProfileUiModel>

    /** The signed-in user's profile. */
    suspend fun syncFavorites(): Result<ProfileUiModel>

    suspend fun fetchMetadata(): Result<PersonalDetailsViewEntity>

    suspend fun uploadPhoto(
        firstName: String,
        lastName: String,
        username: String,
        latitude: Double?,
        longitude: Double?,
        locationName: String,
        cropped: Int?,
    ): Result<Boolean>

    suspend fun uploadGallery(message: String, photoIds: List<String>): Result<Boolean>

    suspend fun selectPrimaryImage(selectState: CoverSelection): Result<Boolean>

    /** Whether the profile home shows its pending notice. */
    fun noticeSettings(): NoticeSettings
}

interface NoticeSettings {
    val noticeEnabled: StateFlow<Boolean>

    suspend fun setNoticeEnabled(enabled: Boolean)
}
