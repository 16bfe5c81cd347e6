package upload

import app.file.UploadFileResponseModel
import java.io.File

/**
 * Uploads one image file and answers the stored file's id and url.
 */
interface PhotoApiProvider {

    suspend fun uploadFile(file: File): Result<UploadFileResponseModel>
}
