/*
 * Advances the upload chain by calling processFrom with the next index; ConvertFileAction calls it
 * after a successful upload.
 */
package app.files

import app.aboutme.AboutMeGalleryViewEntity

class ProcessNextAction(
    private val viewModel: FilesViewModel,
    private val items: List<AboutMeGalleryViewEntity>,
    private val index: Int,
    private val finish: SubmitNamesAction,
    private val onItem: PickerCallback
) {
    suspend operator fun invoke() {
        viewModel.processFrom(items, index + 1, finish, onItem)
    }
}
