/*
 * Removes a gallery entry from the stored about-me information and emits the result; without that
 * information it does nothing.
 */
package app.files

import app.aboutme.AboutMeGalleryViewEntity
import kotlinx.coroutines.CoroutineScope

class RemoveItemAction(
    private val viewModel: FilesViewModel,
    private val item: AboutMeGalleryViewEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val current = viewModel.store.value
        val info = current.aboutMeInformationViewEntity ?: return
        // Every entry equal to item is dropped, not only the first one.
        val filtered = info.aboutMeGalleryViewEntity.toMutableList().filter { it != item }
        viewModel.emit(current.copy(
            aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = filtered)
        ))
    }
}
