package app.reader

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.photoselector.PersonalDetailsScreenState as ReaderUiState
import kotlin.coroutines.EmptyCoroutineContext

object ActionDispatcher {

    /** Hands the picked image, if any, to the view model. */
    fun importFile(viewModel: ReaderViewModel, context: Context): (Uri?) -> Unit = { uri ->
        if (uri != null) {
            // A null uri, such as when no image was chosen, is ignored; the update runs in the
            // view model's coroutine.
            viewModel.launchInContext(EmptyCoroutineContext) { viewModel.updatePhoto(context, uri) }
        }
    }

    /** Runs [onSave] unless the screen is loading. */
    fun saveItems(uiState: State<ReaderUiState>, onSave: () -> Unit): (String) -> Unit = {
        if (!uiState.value.saving) onSave()
    }
}
