package app.api

import cover.AddCoversResponseModel
import cover.CoversResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The profile's cover images.
 */
interface ProfileApi {

    @GET("api/covers")
    suspend fun listCovers(): Response<CoversResponseModel>

    /** fileIds are the parts file_id[0], file_id[1], …; mainCover is the part main_cover. */
    @Multipart
    @POST("api/covers")
    suspend fun uploadCovers(
        @Part fileIds: List<FormPartEntry>,
        @Part mainCover: FormPartEntry,
    ): Response<AddCoversResponseModel>
}
