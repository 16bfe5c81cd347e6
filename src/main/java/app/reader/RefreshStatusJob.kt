/*
 * Checks the form and, if it passes, uploads the picked photo and then the details. A blank name
 * or a blank or rejected username sets the error messages and saves nothing. Otherwise it raises
 * the loading and saving flags and calls importFile, which passes an upload id, or null, to a
 * callback that sends the fields through fetcher.uploadPhoto. Success sends Saved; failure clears
 * both flags and shows an error whose retry sends ResumeSaving.
 */
package app.reader
import org.lannera.viwin.R

import app.photoselector.PersonalDetailsEvent

internal class RefreshStatusJob(
    private val viewModel: ReaderViewModel,
) {
    suspend fun execute() {
        val store = viewModel.store.value

        val profile = store.firstnameEditText.isBlank() || store.lastnameEditText.isBlank()

        val username = store.usernameEditText

        // A null usernameIsValid does not block saving; only an explicit false does.
        val username1 = username.isBlank() || store.usernameIsValid == false

        if (profile || username1) {
            val current = viewModel.store.value

            // Each message is either set or reset to -1, so a fixed field loses its old message.
            // For example, filled names with a blank username give fullNameMessage -1 and the
            // username-required message.
            viewModel.emit(current.copy(fullNameMessage = if (profile) R.string.you_need_inflamer_a_first_and_last_name else -1,
                usernameMessage = if (username.isBlank()) R.string.you_need_inflamer_a_username else if (!store.usernameIsValid) R.string.this_username_is_already_taken else -1))

            return
        }

        // The fields are captured from this snapshot, so edits made while the upload runs are not
        // sent.
        val store1 = viewModel.store.value

        val store2 = store1.copy(photoUploadingLoading = true,
            saving = true,
            photoUploadingErrorMessage = -1)

        viewModel.emit(store2)

        viewModel.importFile(store1.photoURL, store1.compressedProfilePicture) { uploadId ->
            viewModel.fetcher.value.uploadPhoto(store1.firstnameEditText,
                store1.lastnameEditText,
                store1.usernameEditText,
                store1.selectedLocationLatitude,
                store1.selectedLocationLongitude,
                store1.selectedLocationName,
                uploadId).fold(onSuccess = {
                viewModel.sendEvent(PersonalDetailsEvent.Saved)
            }, onFailure = {
                val data = viewModel.store.value

                val store = data.copy(photoUploadingLoading = false,
                    saving = false)

                viewModel.emit(store)

                viewModel.showError(it, true, { viewModel.sendEvent(PersonalDetailsEvent.Dismiss) }) {
                    // ResumeSaving reaches onSubmit through OpenDocumentJob's loop, so the form is
                    // checked again before the retry.
                    viewModel.sendEvent(PersonalDetailsEvent.ResumeSaving)
                }
            })
        }
    }
}
