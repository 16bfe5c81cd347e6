package app.fetch

import aboutme.AboutMeResponseModel
import api.model.block.BlockResponseModel
import app.api.HobbyApi
import app.api.ProfileApi
import app.coroutines.ApiRequestExecutor
import app.dto.follow.FollowResponse
import app.model3.UnBlockResponseModel
import app.repository.MessageResponse
import blocklist.BlockListResponseModel
import followers.FollowersResponseModel
import following.FollowingsResponseModel
import profile.ProfileResponseModel
import profile.request.UpdateProfileRequestModel
import profile.response.UpdateProfileResponseModel
import profile4.EditedAboutMeResponseModel
import unfollow.UnFollowResponseModel
import userprofile.UsersInformationResponseModel

/**
 * The profile calls GalleryRepository makes: the user's own profile and about-me, other users'
 * profiles, follows, blocks, followers and followings, and the removal of a hobby.
 */
class CartRepositoryImpl(
    val profileApi: ProfileApi,
    val hobbyApi: HobbyApi,
    private val networkHelper: ApiRequestExecutor,
) : CartRepository {

    override suspend fun fetchPage(): ProfileResponseModel? = loadProfile().getOrNull()

    suspend fun loadProfile(): Result<ProfileResponseModel> = networkHelper.call { profileApi.getProfile() }

    /** Another user's profile. */
    suspend fun reportPhoto(username: String): Result<ProfileResponseModel> =
        networkHelper.call { profileApi.getUserProfile(username) }

    suspend fun followUser(username: String): Result<FollowResponse> =
        networkHelper.call { profileApi.followUser(username) }

    /** Unfollows the user. */
    suspend fun muteUser(username: String): Result<UnFollowResponseModel> =
        networkHelper.call { profileApi.unfollowUser(username) }

    /** Unblocks the user. */
    suspend fun blockUser(username: String): Result<UnBlockResponseModel> =
        networkHelper.call { profileApi.unblockUser(username) }

    /** Blocks the user. */
    suspend fun deleteItem(username: String): Result<BlockResponseModel> =
        networkHelper.call { profileApi.blockUser(username) }

    /** Removes a hobby from the profile. */
    suspend fun hideItem(hobbyId: String): Result<MessageResponse<List<String?>?>> =
        networkHelper.call { hobbyApi.deleteHobby(hobbyId) }

    /** The users the signed-in user blocked. */
    suspend fun loadAlbums(): Result<BlockListResponseModel> = networkHelper.call { profileApi.listBlocked() }

    /** The about-me text and gallery. */
    suspend fun loadPhotos(): Result<AboutMeResponseModel> = networkHelper.call { profileApi.getAboutMe() }

    /** Users whose name matches term. */
    suspend fun loadPhotoDetails(term: String): Result<UsersInformationResponseModel> =
        networkHelper.call { profileApi.searchUsers(term) }

    /** The users username follows. */
    suspend fun loadComments(username: String): Result<FollowingsResponseModel> =
        networkHelper.call { profileApi.listFollowings(username) }

    /** The users following username. */
    suspend fun loadTags(username: String): Result<FollowersResponseModel> =
        networkHelper.call { profileApi.listFollowers(username) }

    suspend fun removeFollower(username: String): Result<UnFollowResponseModel> =
        networkHelper.call { profileApi.removeFollower(username) }

    suspend fun updateProfile(request: UpdateProfileRequestModel): Result<UpdateProfileResponseModel> =
        networkHelper.call { profileApi.updateProfile(request) }

    /** gallery holds the indexed keys, e.g. gallery[0]=12. */
    suspend fun uploadGallery(message: String, gallery: Map<String, String>): Result<EditedAboutMeResponseModel> =
        networkHelper.call { profileApi.updateAboutMe(message, gallery) }
}
