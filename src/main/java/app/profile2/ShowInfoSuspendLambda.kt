/*
 * Turns one UI event into calls on the screen's callbacks: dialog content first, then the confirm
 * and dismiss handlers, or a snackbar message, or an image prefetch. Event types not matched below
 * are ignored.
 */
package app.profile2
import org.lannera.viwin.R

import android.content.Context
import app.map.SnackbarMessage
import app.navigation5.Dialog
import app.shared.DialogAction
import app.ui.card.ConfirmAction
import app.ui.state3.ManageYourContact
import app.ui.state3.ShowBottomSheet
import app.ui.state3.ShowErrorScreenState
import app.ui.state3.PreLoadNextSlideImage
import app.ui.state3.ShowSnackBar
import app.ui.state3.UiEvent as StateUiEvent
import coil.ImageLoader
import coil.request.ImageRequest

internal suspend fun showInfo(event: StateUiEvent, appContext: Context, askForInput: (Dialog) -> Unit, showInformationDialog: (() -> Unit) -> Unit, showBottomDialog: (() -> Unit) -> Unit, showToast: (SnackbarMessage) -> Unit) {
    when (event) {
        is ShowBottomSheet -> {
            // The title, description and confirm label are resource ids resolved here; the fourth
            // field is null, so this dialog carries no cancel label.
            askForInput.invoke(Dialog(appContext.getString(event.title), appContext.getString(event.description), appContext.getString(event.confirmButtonText), null))
            showInformationDialog.invoke(ProfileCallback(2, event.ignored))
            showBottomDialog.invoke(ProfileCallback(3, event.ignored2))
        }
        is ManageYourContact -> {
            // errorMessage is already text, so only the button label is looked up.
            askForInput.invoke(Dialog(event.errorMessage, null, appContext.getString(event.doAgainButtonText), null))
            showInformationDialog.invoke(DialogAction(29, event.ignored))
            showBottomDialog.invoke(ProfileCallback(0, event.ignored2))
        }
        is PreLoadNextSlideImage -> {
            // Preloads the image so it is cached before it is shown
            val imageLoader = ImageLoader.Builder(appContext).build()
            val request = ImageRequest.Builder(appContext).data(event.imageUrl).build()
            // execute suspends until the request finishes, so a newer event arriving under
            // collectLatest cancels it.
            imageLoader.execute(request)
        }
        is ShowErrorScreenState -> {
            askForInput.invoke(Dialog(appContext.getString(2131952231), appContext.getString(2131952230), appContext.getString(2131952227), appContext.getString(R.string.cancel)))
            showInformationDialog.invoke(ProfileCallback(1, event.ignored))
            showBottomDialog.invoke(ConfirmAction(event.ignored2))
        }
        is ShowSnackBar -> {
            // Only the message resource and failure text come from the event; the other three
            // slots are set to -1.
            val message = SnackbarMessage(-1, event.messageRes, event.failureMessage, -1, -1)
            showToast.invoke(message)
        }
    }
}
