/*
 * Starts a save. Without a loaded cover list it only shows an error snackbar. Otherwise it
 * disables adding, shows the submit spinner, snapshots the items, and launches a
 * PageSelectionUpdater with a fresh PageLoader in a new coroutine.
 */
package app.feature.ui
import org.lannera.viwin.R

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import ui.state.ShowSnackBar

internal class LoadPagesStarter(
    private val viewModel: EditorViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditorViewModel, continuation: Any?) : this(viewModel)

    /**
     * Lets the object serve as a coroutine block by ignoring the scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val vm = viewModel
        val pagesRef = vm.store.value.coversViewEntity ?: return vm.sendEvent(
            ShowSnackBar(text = R.string.something_went_wrong)
        ).let { }

        vm.updateState {
            copy(
                addPhotoButtonIsEnabled = false,
                isSubmitLoading = true
            )
        }

        val pages = ArrayList(pagesRef.items)

        val loader = PageLoader(vm)

        val updater = PageSelectionUpdater(
            viewModel = vm,
            pages = pages,
            loader = loader,
            onDone = ResultCallback(vm, 2)
        )
        vm.launchInContext(EmptyCoroutineContext) { updater() }

    }
}
