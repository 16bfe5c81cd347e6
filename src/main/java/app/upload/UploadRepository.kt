/*
 * Fetches covers and uploads files through ProfileApi, wrapping each request in
 * ApiRequestExecutor.call so both methods return its Result. uploadFiles turns the file ids into
 * indexed form parts and always adds a main_cover part.
 */
package app.upload

import app.api.FormPartEntry
import app.api.ProfileApi
import app.coroutines.ApiRequestExecutor
import app.core2.FormPart

public final class UploadRepository(
    public val apiService: ProfileApi,
    private val networkHelper: ApiRequestExecutor
) : CoverRepository {
    override suspend fun fetchCover(): Result<Any?> {
        return networkHelper.call { apiService.listCovers() }
    }

    /**
     * For fileIds a and b, the parts are file_id[0]=a and file_id[1]=b, with main_cover set to
     * coverId.
     */
    override suspend fun uploadFiles(coverId: String, fileIds: ArrayList<String>): Result<Any?> {
        return networkHelper.call {
            val parts = ArrayList<FormPartEntry>()

            var index = 0
            for (fileId in fileIds) {
                parts.add(
                    FormPart.create(
                        "file_id[$index]",
                        fileId
                    )
                )
                index++
            }

            // Without file ids the cover itself is sent as the only file
            if (parts.isEmpty()) {
                parts.add(FormPart.create("file_id[0]", coverId))
            }

            val mainCover = FormPart.create("main_cover", coverId)
            apiService.uploadCovers(parts, mainCover)
        }
    }
}
