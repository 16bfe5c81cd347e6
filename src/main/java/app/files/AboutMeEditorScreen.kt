/*
 * Shows and edits the about-me text and photo gallery from FilesViewModel's uiState. One
 * LaunchedEffect starts the load and then turns each view-model event into a call on the hosting
 * shell: a snackbar, a dialog with its button actions, or leaving the screen. Loading and adding
 * photos run through launchInContext and emit, which replace the whole store value with a changed
 * copy of store.value read at that moment. A picked photo is compressed to a cache file and
 * appended to the gallery with its local uri, and the save button hands everything to
 * SubmitAllAction. A failed load offers a retry that calls fetchNeededInformation again.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aboutme.AboutMeGalleryViewEntity
import app.avatar.AvatarState
import app.continuation.SheetActionLambda
import app.core2.SerialAndImageUtils
import app.core2.openAppSettings
import app.errors.BaseViewModel
import app.feature.ui.imagePermissions
import app.navigation5.Dialog
import app.ui.card.ConfirmAction
import app.ui3.AppButton
import app.ui3.BackButtonIcon
import app.ui3.LoadingView
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui3.statusBarsInsetPadding
import app.ui3.verticalScrollable
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import dialog.DialogEvent
import kotlinx.coroutines.Job
import dialog.ErrorState
import dialog.OpenPhotoSelectorAction
import dialog.ServerError
import dialog.ShowDeletePhotoApprovalDialog
import dialog.ShowSnackBar
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * The about-me editor: the summary text and the photo gallery. A photo's close icon asks to remove
 * it, add photo opens the photo picker (asking for the permission first), save uploads the new
 * photos and stores the text with the gallery (SubmitAllAction); the view model's events become
 * the shell's dialog, banner and back calls.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalLayoutApi::class)
@Composable
fun AboutMeEditorScreen(
    viewModel: FilesViewModel,
    onBottom: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
) {
    // Captured once per composition and used later by the picker callback and the event handlers,
    // for getString and openAppSettings.
    val context = LocalContext.current
    // Every emit on the store recomposes the screen, because the layout below reads state.value.
    val state = viewModel.uiState.collectAsState()
    // This runs during composition, so it is called again with true on every recomposition of the
    // screen.
    onBottom(true)

    // Remembered across recompositions and read only when an OpenPhotoSelectorAction arrives, so
    // each press of add photo sees the current grant state.
    val permissions = rememberMultiplePermissionsState(imagePermissions())
    // The launcher must be registered during composition before the event loop can call launch. A
    // cancelled pick gives a null uri, and then nothing is added.
    val launcher = rememberLauncherForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) viewModel.addPhoto(context, uri)
    }

    // The Unit key runs this block once while the screen stays composed. fetchNeededInformation
    // returns its Job at once, so collecting starts without waiting for the load.
    LaunchedEffect(Unit) {
        viewModel.fetchNeededInformation()
        // collect does not return while the flow is active, so the loop lives until the effect is
        // cancelled when the screen leaves composition.
        viewModel.events.collect { event ->
            when (event) {
                is ShowSnackBar -> showSnackBar(AvatarState(event.leftIcon, event.text, event.message, event.buttonText, event.rightIcon))
                // Dismiss leaves the screen.
                DialogEvent.Dismiss -> popBackStack()
                is OpenPhotoSelectorAction -> when {
                    // With the permissions granted the picker opens for images only. After an
                    // earlier denial a dialog is shown instead, and its confirm button opens the
                    // app's settings page. Otherwise the system permission request is shown, and
                    // add photo must be pressed again afterwards, because nothing here opens the
                    // picker once the request is answered.
                    permissions.allPermissionsGranted -> launcher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
                    permissions.shouldShowRationale -> {
                        // The dialog is opened first and its confirm action is handed over right
                        // after it.
                        openDialogScreen(Dialog(context.getString(2131951886), context.getString(2131951885), context.getString(2131951884), null))
                        dialogConfirmButtonAction(ConfirmAction({ openAppSettings(context) }, 9))
                    }
                    else -> permissions.launchMultiplePermissionRequest()
                }
                is ShowDeletePhotoApprovalDialog -> {
                    // The confirm button runs event.confirmFunction, which was built at the
                    // photo's close icon with that photo in it.
                    openDialogScreen(Dialog(context.getString(2131952233), context.getString(2131952232), context.getString(2131951808), context.getString(2131951724)))
                    dialogConfirmButtonAction(ConfirmAction(event.confirmFunction, 12))
                }
                // A failed load: the button loads again, dismissing leaves the screen.
                is ErrorState -> {
                    // ErrorState holds resource ids, resolved here. ServerError holds the server's
                    // own text, shown as is. In both cases the confirm button runs the retry from
                    // fetchNeededInformation, and dismissing the dialog leaves the screen.
                    openDialogScreen(Dialog(context.getString(event.title), context.getString(event.description), context.getString(event.tryAgainButtonText), null))
                    dialogConfirmButtonAction(event.confirmFunction)
                    dialogDismissButtonAction(ConfirmAction(popBackStack, 16))
                }
                is ServerError -> {
                    openDialogScreen(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
                    dialogConfirmButtonAction(event.confirmFunction)
                    dialogDismissButtonAction(ConfirmAction(popBackStack, 17))
                }
            }
        }
    }

    // The back button stays outside the loading branch, so the user can leave while the load runs.
    Column(modifier = Modifier.fillMaxSize().background(appColors().background).statusBarsInsetPadding()) {
        IconButton(onClick = popBackStack, modifier = Modifier.padding(start = 4.dp)) { BackButtonIcon() }
        if (state.value.isInformationFetcherLoading) {
            LoadingView(modifier = Modifier.fillMaxSize(), isTransparent = false)
            // Leaving the Column's content early means that neither the form nor the save button
            // is composed while loading.
            return@Column
        }
        // weight(1f) gives the scrolling form the height left over by the save button, which keeps
        // save pinned at the bottom.
        Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScrollable().padding(horizontal = 24.dp)) {
            Text(
                text = stringResource(R.string.public_profile_add_about_me),
                color = appColors().textPrimary,
                fontSize = 17.sp,
                fontFamily = appFontFamily,
            )
            // Each keystroke is written straight into the store. The field is disabled during a
            // save, so the text being saved cannot change halfway.
            OutlinedTextField(
                value = state.value.summaryEditText,
                onValueChange = { text -> viewModel.emit(viewModel.store.value.copy(summaryEditText = text)) },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                enabled = !state.value.isSubmitLoading,
                minLines = 4,
            )
            FlowRow(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                // Before the load ends the entity is null, so orEmpty shows no photos. Each
                // photo's close icon sends an approval event that carries that photo.
                state.value.aboutMeInformationViewEntity?.aboutMeGalleryViewEntity.orEmpty().forEach { photo ->
                    GalleryPhoto(photo) { viewModel.sendEvent(ShowDeletePhotoApprovalDialog(SheetActionLambda(12, viewModel, photo))) }
                }
            }
            // The button sends an event instead of opening the picker, so the permission check in
            // the event loop always runs first.
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                size = ButtonSize.SMALL,
                enabled = state.value.addPhotoButtonIsEnabled && !state.value.isSubmitLoading,
                style = ButtonStyle.INCLUDE_LEFT_ICON,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.BLUE10,
                leadingIcon = painterResource(2131230900),
                text = stringResource(R.string.AddPhotoBtn),
                onClick = { viewModel.sendEvent(OpenPhotoSelectorAction()) },
            )
        }
        // SubmitAllAction is invoked with the launched coroutine's scope (this). The button is
        // enabled by saveButtonIsEnabled alone and shows a spinner while isSubmitLoading is set.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 30.dp, end = 24.dp, bottom = 12.dp),
            size = ButtonSize.LARGE,
            enabled = state.value.saveButtonIsEnabled,
            contentColor = ButtonContentColor.NEUTRAL0,
            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
            text = stringResource(R.string.save),
            isLoading = state.value.isSubmitLoading,
            onClick = { viewModel.launchInContext { SubmitAllAction(viewModel)(this) } },
        )
    }
}

/** One gallery photo with its close icon and, while it is prepared or uploaded, a spinner. */
@Composable
private fun GalleryPhoto(photo: AboutMeGalleryViewEntity, onRemove: () -> Unit) {
    // A 100 dp tile with its corners clipped to 10 dp.
    Box(modifier = Modifier.padding(4.dp).size(100.dp).clip(RoundedCornerShape(10.dp))) {
        // A newly picked photo has a local uri and is shown from it. Otherwise the server url is
        // used.
        AsyncImage(model = photo.uri ?: photo.url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd).size(32.dp)) {
            Icon(painterResource(2131230906), contentDescription = null, modifier = Modifier.size(20.dp))
        }
        // The overlay covers the photo while it is being compressed or waits in the upload queue.
        if (photo.isCompressing || photo.isInQueueForUploading) {
            Box(Modifier.fillMaxSize().background(appColors().overlayBackground), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = appColors().accent, trackColor = appColors().indicatorTrack)
            }
        }
    }
}

/**
 * Loads the about-me text and gallery (GalleryService.loadPhotos); a failed load is sent as an
 * ErrorState or ServerError dialog whose button loads again.
 */
internal fun FilesViewModel.fetchNeededInformation(): Job = launchInContext {
    // The flag is set before the request, so the screen shows LoadingView until the result
    // arrives.
    emit(store.value.copy(isInformationFetcherLoading = true))
    // On success the loaded summary becomes the editable text. On failure showError picks one of
    // the two callbacks, and both carry the same retry action, which starts a new
    // fetchNeededInformation job.
    galleryRepository.value.loadPhotos().fold(
        onSuccess = { info ->
            emit(store.value.copy(summaryEditText = info.summary, aboutMeInformationViewEntity = info, isInformationFetcherLoading = false))
        },
        onFailure = { error ->
            val retry = ConfirmAction({ fetchNeededInformation() }, 8)
            BaseViewModel.showError(error, false, { title, description, button ->
                sendEvent(ErrorState(title, description, button, retry))
            }, { message, button -> sendEvent(ServerError(message, button, confirmFunction = retry)) })
        },
    )
}

/** Adds a picked photo to the gallery; save uploads it. */
internal fun FilesViewModel.addPhoto(context: Context, uri: Uri) = launchInContext {
    // A null result from compression means the pick adds nothing.
    val file = SerialAndImageUtils.compressImageToCache(context, uri) ?: return@launchInContext
    // A photo picked before the about-me data has loaded is dropped.
    val info = store.value.aboutMeInformationViewEntity ?: return@launchInContext
    // store.value is read again after the slow compression, so changes made while it ran are kept.
    // The new entry keeps both the cache file for the upload and the uri for display.
    emit(store.value.copy(aboutMeInformationViewEntity = info.copy(
        aboutMeGalleryViewEntity = info.aboutMeGalleryViewEntity + AboutMeGalleryViewEntity(null, image = file, uri = uri),
    )))
}
