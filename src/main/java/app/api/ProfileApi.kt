/*
 * Declares the Retrofit endpoints for the signed-in user's profile and for other users. Requests
 * use three encodings: a JSON body (updateProfile), multipart parts (uploadCovers) and form fields
 * (updateAboutMe); the rest pass only a path segment or a query. Calls about another user put the
 * username in the path. Several pairs share a path and differ only in POST versus DELETE.
 */
package app.api

import aboutme.AboutMeResponseModel
import api.model.block.BlockResponseModel
import app.dto.follow.FollowResponse
import app.model3.UnBlockResponseModel
import blocklist.BlockListResponseModel
import cover.AddCoversResponseModel
import cover.CoversResponseModel
import followers.FollowersResponseModel
import following.FollowingsResponseModel
import profile.ProfileResponseModel
import profile.request.UpdateProfileRequestModel
import profile.response.UpdateProfileResponseModel
import profile4.EditedAboutMeResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unfollow.UnFollowResponseModel
import userprofile.UsersInformationResponseModel

/**
 * The signed-in user's profile (covers, personal details, about me) and the other users it meets:
 * their profiles, follows, blocks, followers and followings.
 */
interface ProfileApi {

    /**
     * Covers are read here and added through uploadCovers, and both use api/covers.
     */
    @GET("api/covers")
    suspend fun listCovers(): Response<CoversResponseModel>

    /** fileIds are the parts file_id[0], file_id[1], …; mainCover is the part main_cover. */
    @Multipart
    @POST("api/covers")
    suspend fun uploadCovers(
        @Part fileIds: List<FormPartEntry>,
        @Part mainCover: FormPartEntry,
    ): Response<AddCoversResponseModel>

    /**
     * getProfile and getUserProfile share the same response model. This form sends no username.
     */
    @GET("api/profile")
    suspend fun getProfile(): Response<ProfileResponseModel>

    @GET("api/profile/{username}")
    suspend fun getUserProfile(@Path("username") username: String): Response<ProfileResponseModel>

    /**
     * The whole profile goes as a single serialized body.
     */
    @POST("api/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequestModel): Response<UpdateProfileResponseModel>

    /**
     * This is read here and written by updateAboutMe as form fields: the summary plus the indexed
     * gallery keys.
     */
    @GET("api/about-me")
    suspend fun getAboutMe(): Response<AboutMeResponseModel>

    /** gallery holds the indexed keys as given, e.g. gallery[0]=12. */
    @FormUrlEncoded
    @POST("api/about-me")
    suspend fun updateAboutMe(
        @Field("summary") summary: String,
        @FieldMap gallery: Map<String, String>,
    ): Response<EditedAboutMeResponseModel>

    /**
     * The search text goes as q, and matches come back in one model.
     */
    @GET("api/users")
    suspend fun searchUsers(@Query("q") query: String): Response<UsersInformationResponseModel>

    /**
     * followUser and unfollowUser share api/users/{username}/follow and differ only in POST versus
     * DELETE.
     */
    @POST("api/users/{username}/follow")
    suspend fun followUser(@Path("username") username: String): Response<FollowResponse>

    @DELETE("api/users/{username}/follow")
    suspend fun unfollowUser(@Path("username") username: String): Response<UnFollowResponseModel>

    /**
     * Blocking works the same way: POST blocks and DELETE on the same path unblocks.
     */
    @POST("api/users/{username}/block")
    suspend fun blockUser(@Path("username") username: String): Response<BlockResponseModel>

    @DELETE("api/users/{username}/block")
    suspend fun unblockUser(@Path("username") username: String): Response<UnBlockResponseModel>

    /**
     * This takes no parameter and lists blocked accounts.
     */
    @GET("api/blocks")
    suspend fun listBlocked(): Response<BlockListResponseModel>

    /**
     * Followers and followings of any user are read by that user's username in the path.
     */
    @GET("api/users/{username}/followers")
    suspend fun listFollowers(@Path("username") username: String): Response<FollowersResponseModel>

    @GET("api/users/{username}/followings")
    suspend fun listFollowings(@Path("username") username: String): Response<FollowingsResponseModel>

    /**
     * This uses api/followers/{username}, not the follow path, yet it answers with the same model
     * as unfollowUser.
     */
    @DELETE("api/followers/{username}")
    suspend fun removeFollower(@Path("username") username: String): Response<UnFollowResponseModel>
}
