/*
 * Uploads a photo file through the injected PhotoApiProvider and maps the returned file id and url
 * into a view entity.
 */
package profile.photo

import profilepicture.ProfilePictureUploadInformationViewEntity
import ui.binding.Injector
import upload.PhotoApiProvider
import java.io.File

class PhotoUploadRepository : FileRepository {

    val api: Lazy<PhotoApiProvider> = Injector.inject(PhotoApiProvider::class.java)

    override suspend fun uploadPhoto(file: File): Result<ProfilePictureUploadInformationViewEntity> {
        // mapCatching passes an upload failure through unchanged and turns an exception thrown
        // while mapping into a failed Result.
        return this.api.value.uploadFile(file = file).mapCatching {
            return@mapCatching ProfilePictureUploadInformationViewEntity(
                id = it.file.id,
                url = it.file.url
            )
        }
    }
}
