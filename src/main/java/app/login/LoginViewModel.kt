/*
 * Holds the profile form state in a state flow seeded with blank strings, false flags and -1
 * message ids, together with the pending username check job and the account and file repositories.
 * parseFile is the upload step of submitting: it reuses an existing photo id or uploads the
 * picture, then hands the id to RequestCoroutine, which sends the profile. On an upload failure it
 * clears both loading flags and shows an error instead.
 */
package app.login
import org.lannera.viwin.R

import app.account2.AccountRepository
import profile.photo.FileRepository
import app.errors.BaseViewModel
import profile3.CompleteProfileInformationState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector
import java.io.File

class LoginViewModel : BaseViewModel<CompleteProfileInformationState, Any>(
    MutableStateFlow(
        CompleteProfileInformationState(false, false, -1, null, null, "", null, false, "", "", "", "", "", -1, -1, -1, -1)
    )
) {
    companion object {
        suspend fun parseFile(
            viewModel: LoginViewModel,
            photoId: Int,
            file: File,
            callback: RequestCoroutine
        ) {
            // A photo id other than -1 means the picture was already uploaded
            if (photoId != -1) {
                callback.run(photoId)
                return
            }
            // On failure the callback is not run, and resetting both loading flags lets the user
            // submit again.
            val result = viewModel.fileService.uploadPhoto(file)
            if (result.exceptionOrNull() != null) {
                viewModel.emit(
                    viewModel.state.value.copy(
                        submitLoading = false,
                        photoUploadingLoading = false,
                        photoUploadingErrorMessage = R.string.error_image_upload
                    )
                )
            } else {
                val data = result.getOrNull()
                val cacheId = data!!.id
                callback.run(cacheId)
            }
        }
    }

    /**
     * Set and cancelled by EmailChangeCoroutine, so it holds only the latest username check.
     */
    var job: Job? = null
    val repository8: AccountRepository by Injector.inject(AccountRepository::class.java)
    val fileService: FileRepository by Injector.inject(FileRepository::class.java)

}
