/*
 * Resumes sequential processing of the same snapshot at the following position, passing along the
 * original step and error callback.
 */
package app.attachments

import app.entity.FileInformationViewEntity

/** Continues processing the list from the item after [index]. */
class NextItemStep(
    private val viewModel: CreateEventViewModel,
    private val snapshot: ArrayList<FileInformationViewEntity?>,
    private val index: Int,
    private val step: ForwardStep,
    private val callback: ErrorCallback
) {
    suspend operator fun invoke() {
        // index + 1 moves past the item just handled.
        viewModel.processTeamsSequentially(
            entityList = snapshot,
            index = index + 1,
            step = step,
            callback = callback
        )
    }

}
