package skill.remote

import notification.NotificationInformationResponseModel
import response.StatusMessageResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Notifications and their settings. Each call answers a Result (see
 * app.coroutines.ResultCallAdapterFactory).
 */
interface SkillService {

    @GET("api/notifications/settings")
    suspend fun loadSkill(): Result<NotificationFlagsResponseModel>

    /** One page of the notification list, e.g. count 20, page 1. */
    @GET("api/notifications")
    suspend fun loadSkillLevel(@Query("count") count: Int, @Query("page") page: Int): Result<NotificationInformationResponseModel>

    /** The switches in Provider.updateSkillFlags' order. */
    @FormUrlEncoded
    @PUT("api/notifications/settings")
    suspend fun updateFlags(
        @Field("chats") chats: Boolean,
        @Field("push") push: Boolean,
        @Field("events") events: Boolean,
        @Field("email") email: Boolean,
        @Field("profile_activity") profileActivity: Boolean,
    ): Result<StatusMessageResponse>
}
