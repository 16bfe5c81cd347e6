package profile.photo

import profilepicture.ProfilePictureUploadInformationViewEntity
import java.io.File

/**
 * Uploads an image the user picked; the answer names the stored file's id and url.
 */
interface FileRepository {

    suspend fun uploadPhoto(file: File): Result<ProfilePictureUploadInformationViewEntity>
}
