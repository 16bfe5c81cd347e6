/*
 * Removes every item equal to the given page from the cover list, then recomputes the add and save
 * buttons from store.value, which both checks read. Nothing happens when no list is loaded.
 */
package app.feature.ui

import app.cover.CoverInformationViewEntity
import app.cover.ItemListState

internal class PageRemover(
    private val viewModel: EditorViewModel,
    private val page: CoverInformationViewEntity,
) {
    suspend operator fun invoke() {
        val oldList = viewModel.store.value.coversViewEntity ?: return
        val updatedList = oldList.items.toMutableList().filter { it != page }

        viewModel.updateState {
            copy(
                coversViewEntity = ItemListState(updatedList)
            )
        }

        viewModel.updateState {
            copy(
                addPhotoButtonIsEnabled = viewModel.isUnderPageLimit(),
                saveButtonIsEnabled = viewModel.hasSelectedPage(),
            )
        }
    }
}
