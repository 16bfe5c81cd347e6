/*
 * Sends one file as multipart form data through FileApi, running the request inside
 * ApiRequestExecutor.call, whose outcome is returned as a Result.
 */
package upload

import app.api.FileApi
import app.coroutines.ApiRequestExecutor
import app.file.UploadFileResponseModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID
import kotlin.random.Random

class UploadRepository(private val apiService: FileApi,
                       private val networkHelper: ApiRequestExecutor): PhotoApiProvider {
    override suspend fun uploadFile(file: File): Result<UploadFileResponseModel> {
        return networkHelper.call {
            // A fresh UUID serves as the multipart boundary
            val uuid = UUID.randomUUID().toString()
            // The part is always labelled image/jpeg, whatever the file holds.
            val requestFile = file.asRequestBody("image/jpeg".toMediaType())
            // A random int is appended straight to the name, so photo.jpg with -42 is sent as
            // photo.jpg-42.
            val part: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file", "${file.name}${Random.nextInt()}", requestFile
            )
            val builder = MultipartBody.Builder(uuid)
            builder.setType(MultipartBody.FORM)
            builder.addPart(part)
            apiService.uploadFile(builder.build())
        }
    }
}
