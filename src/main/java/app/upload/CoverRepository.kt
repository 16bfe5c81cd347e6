package app.upload

/**
 * The profile's cover images: list them, and save the chosen ones with one main cover.
 */
interface CoverRepository {

    suspend fun fetchCover(): Result<Any?>

    suspend fun uploadFiles(coverId: String, fileIds: ArrayList<String>): Result<Any?>
}

typealias UploadContract = CoverRepository
