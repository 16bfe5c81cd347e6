package app.api

import app.file.UploadFileResponseModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FileApi {

    /** The body holds one part "file"; the answer names the stored file and its id. */
    @POST("api/files")
    suspend fun uploadFile(@Body body: MultipartBody): Response<UploadFileResponseModel>
}
