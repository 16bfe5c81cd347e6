package app.experience

import app.navigation5.composableSlot
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.photo.PhotoViewerViewEntity

/**
 * The add/edit experience screen in the compiled form app.ui.ComposeActionLambda calls it: the view
 * model, the experience's id (none for a new one), the header, then the dialog, back, dialog
 * confirm and dismiss, banner and photo viewer callbacks.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PhotoPickerContent(
    viewModel: ExperienceViewModel, id: String?, header: ComposableLambda, openDialogScreen: Function1<*, *>,
    popBackStack: Function0<*>, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, showSnackBar: Function1<*, *>,
    openPhotoViewerScreen: Function1<*, *>, composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = {
        AddEditExperienceScreen(
            viewModel, id, composableSlot(header),
            { (openDialogScreen as (Any?) -> Any?)(it) }, { popBackStack() },
            { (onConfirm as (Any?) -> Any?)(it) }, { (onDismiss as (Any?) -> Any?)(it) },
            { (showSnackBar as (Any?) -> Any?)(it) },
            { photo -> (openPhotoViewerScreen as (Any?) -> Any?)(PhotoViewerViewEntity(photo.file?.let(android.net.Uri::fromFile), photo.url)) },
        )
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}
