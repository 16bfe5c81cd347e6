/*
 * Continuation handed to an upload: invoking it resumes the view model's upload chain at the
 * following index.
 */
package app.experience

class ProcessNextItemAction(
    private val viewModel: ExperienceViewModel,
    private val items: List<LinkInfo>,
    private val index: Int,
    private val finish: SaveExperiencesAction,
    private val callback: StateUpdateActions
) {
    suspend operator fun invoke() {
        viewModel.processItemsFrom(items, index + 1, finish, callback)
    }
}
