/*
 * Continues the upload chain by calling processPagesFrom with the next index over the same page
 * list, loader and callback.
 */
package app.feature.ui

import app.cover.CoverInformationViewEntity
import java.util.ArrayList

internal class PageLoopStep(
    private val viewModel: EditorViewModel,
    private val pages: ArrayList<CoverInformationViewEntity>,
    private val index: Int,
    private val loader: PageLoader,
    private val onDone: ResultCallback,
) {
    suspend operator fun invoke() {
        EditorViewModel.processPagesFrom(viewModel, pages, index + 1, loader, onDone)
    }
}
