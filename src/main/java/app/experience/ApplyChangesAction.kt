/*
 * Starts saving the edited experience. It first marks items in the stored list as uploading, then
 * flags the ones that still need an upload as pending. It then either saves right away or passes
 * the items that have a local file and no id to the view model's one-at-a-time upload chain, which
 * ends by running the save action.
 */
package app.experience

class ApplyChangesAction(
    private val viewModel: ExperienceViewModel,
    private val items: List<LinkInfo>,
    private val finish: SaveExperiencesAction,
    private val callback: StateUpdateActions
) {
    suspend operator fun invoke() {
        viewModel.store.value.data?.let { linkData ->
            viewModel.emit(
                viewModel.store.value.copy(
                    data = linkData.copy(
                        items = linkData.items.toList().map {
                            // Selected items and items that already have an id lose their
                            // selection and show as uploading; all other items are copied
                            // unchanged.
                            if (it.isSelected || it.id != null) it.copy(isSelected = false, isUploading = true)
                            else it.copy()
                        }
                    )
                )
            )
        }

        viewModel.store.value.data?.let { linkData ->
            viewModel.emit(
                viewModel.store.value.copy(
                    data = linkData.copy(
                        items = linkData.items.toList().map {
                            if (it.id == null && it.file != null) it.copy(isPending = true)
                            else it.copy()
                        }
                    )
                )
            )
        }

        // Only items with a local file that has not been uploaded yet still need an upload
        val pending = items.filter { it.id == null && it.file != null }
        if (pending.isEmpty()) finish()
        else viewModel.processItemsFrom(pending, 0, finish, callback)
    }
}
