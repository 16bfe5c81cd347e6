/*
 * Routes one result to EditorViewModel by kind. Kind 0 updates the page, kind 1 sends a
 * UiEvent.Error wrapping a SheetActionLambda, and any other kind treats the value as a Throwable.
 */
package app.feature.ui

import app.continuation.SheetActionLambda
import app.cover.CoverInformationViewEntity
import app.errors.BaseViewModel
import ui.state.UiEvent

class ResultCallback(private val viewModel: EditorViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (this.kind) {
            0 -> {
                viewModel.updatePage(p1 as CoverInformationViewEntity)
            }
            1 -> {
                viewModel.sendEvent(UiEvent.Error(SheetActionLambda(14, viewModel, p1 as CoverInformationViewEntity)))
            }
            else -> {
                // A value of the wrong type throws ClassCastException; selection is cleared before
                // the error is shown.
                val error = p1 as Throwable
                viewModel.clearSelection()
                BaseViewModel.showError(error, true, ThreeArgAction(viewModel, 1), TwoArgAction(viewModel, 1))
            }
        }
    }
}
