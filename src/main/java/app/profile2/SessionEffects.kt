package app.profile2

import android.content.Context
import app.navigation5.Dialog
import app.ui.state3.PreLoadNextSlideImage
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads the profile (the full-screen loader while nothing is shown yet), then handles the profile
 * screen's effects until the screen leaves: an announced cover image is loaded into
 * the image cache ahead of being shown (a newer one cancels an unfinished load); an error opens
 * the error dialog, whose confirm button runs the error's try-again action and whose dismiss
 * button its other action, or, when the error asks for it, a snackbar with its text.
 */
suspend fun SessionViewModel.collectUiEffects(
    context: Context,
    openDialogScreen: (Dialog) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (String) -> Unit
) {
    coroutineScope {
        // Both collectors subscribe before the load starts, so its first error or preload is seen.
        launch(start = CoroutineStart.UNDISPATCHED) {
            events.collectLatest { event ->
                if (event is PreLoadNextSlideImage) {
                    ImageLoader.Builder(context).build().execute(ImageRequest.Builder(context).data(event.imageUrl).build())
                }
            }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            errors.collect { error ->
                val description = error.serverMessage ?: context.getString(error.description)
                if (error.isShowRetrySnackbar) {
                    showSnackBar(description)
                } else {
                    val title = if (error.title == -1) null else context.getString(error.title)
                    openDialogScreen(Dialog(title = title, description = description, confirmText = context.getString(error.tryAgainButtonText)))
                    dialogConfirmButtonAction(error.onTryAgain)
                    dialogDismissButtonAction(error.onConfirm)
                }
            }
        }
        updateLoading(false)
    }
}

/** Pull to refresh: reloads the profile behind the refresh indicator. */
fun SessionViewModel.refresh() = updateLoading(true)
