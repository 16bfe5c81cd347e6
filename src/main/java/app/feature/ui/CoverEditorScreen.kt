package app.feature.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.avatar.AvatarState
import app.core2.SerialAndImageUtils
import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import app.navigation5.Dialog
import app.ui3.BackButtonIcon
import app.ui3.LoadingView
import app.ui3.appColors
import app.ui3.statusBarsInsetPadding
import app.ui3.verticalScrollable
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The cover editor (one main cover and up to four more): the covers with their upload marks, a tap
 * makes a cover the main one, its close icon asks to remove it; add photo opens the photo picker
 * (asking for the permission first) and save uploads the new photos and stores the selection.
 * UiStateLoader loads the covers and turns the view model's events into the shell's dialog,
 * banner and back calls.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CoverEditorScreen(
    viewModel: EditorViewModel,
    onBottom: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (Any?) -> Unit,
    dialogDismissButtonAction: (Any?) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    onBottom(true)

    val permissions = rememberMultiplePermissionsState(imagePermissions())
    val launcher = rememberLauncherForActivityResult(PickVisualMedia()) { uri ->
        // A cancelled pick gives null and adds nothing.
        if (uri != null) viewModel.addCover(context, uri)
    }

    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        UiStateLoader(
            viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack,
            showSnackBar, permissions, launcher as ActivityResultLauncher<Any?>,
        )()
    }
    // A failed save's error (PageLoader) comes on the errors flow, shown as a banner.
    LaunchedEffect(Unit) {
        viewModel.errors.collect { error ->
            showSnackBar(AvatarState(-1, error.description.takeIf { error.serverMessage == null }, error.serverMessage, -1, -1))
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(appColors().background).statusBarsInsetPadding(),
    ) {
        IconButton(onClick = popBackStack, modifier = Modifier.padding(start = 4.dp)) { BackButtonIcon() }
        if (state.value.isInformationFetcherLoading) {
            LoadingView(modifier = Modifier.fillMaxSize(), isTransparent = false)
            return@Column
        }
        Column(modifier = Modifier.weight(1f).fillMaxWidth().verticalScrollable().padding(horizontal = 24.dp)) {
            state.value.coversViewEntity?.items.orEmpty().forEach { cover ->
                CoverItem(
                    cover,
                    onSelect = remember(viewModel) { ResultCallback(viewModel, 0) },
                    onRemove = remember(viewModel) { ResultCallback(viewModel, 1) },
                )
            }
            Block(remember(viewModel) { ButtonListItems(viewModel, state, 1) })
        }
        Box(Modifier.padding(horizontal = 24.dp)) { Block(remember(viewModel) { ButtonListItems(viewModel, state, 0) }) }
    }
}

/** One cover: the photo, the main cover's label, its upload state and the close icon. */
@Composable
private fun CoverItem(
    cover: CoverInformationViewEntity,
    onSelect: (CoverInformationViewEntity) -> Unit,
    onRemove: (CoverInformationViewEntity) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(180.dp).clip(RoundedCornerShape(10.dp))
            .clickable { onSelect(cover) },
    ) {
        AsyncImage(
            model = cover.uri ?: cover.url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (cover.isMainCover) {
            Box(Modifier.align(Alignment.TopStart).padding(8.dp)) { Block(ComposeContentBlocks.TEXT_CONTENT) }
        }
        IconButton(onClick = { onRemove(cover) }, modifier = Modifier.align(Alignment.TopEnd)) { Block(ComposeContentBlocks.BUTTON_CONTENT) }
        if (cover.isCompressing || cover.isInQueueForUploading) {
            Box(Modifier.align(Alignment.Center)) { Block(ComposeContentBlocks.ANIMATED_ICON_CONTENT) }
        } else if (cover.isUploading) {
            Box(Modifier.align(Alignment.Center)) { Block(ComposeContentBlocks.ICON_CONTENT) }
        }
    }
}

/**
 * One of the cover editor's compiled content pieces: the main label, the close icon and the upload
 * marks (ComposeContentBlocks), the add-photo and save buttons (ButtonListItems).
 */
@Composable
private fun Block(block: Function3<Any?, Composer, Int, Unit>) = block.invoke(null, currentComposer, 0)

/** The image read permissions of the running Android version. */
internal fun imagePermissions(): List<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
    else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Adds a picked photo as a new cover, the main one when it is the first; save uploads it. The
 * limit and main-cover checks then set the buttons.
 */
internal fun EditorViewModel.addCover(context: Context, uri: Uri) = launchInContext {
    val file = SerialAndImageUtils.compressImageToCache(context, uri) ?: return@launchInContext
    val items = store.value.coversViewEntity?.items.orEmpty()
    updateState {
        copy(coversViewEntity = ItemListState(items + CoverInformationViewEntity(null, isMainCover = items.isEmpty(), image = file, uri = uri)))
    }
    updateState { copy(addPhotoButtonIsEnabled = isUnderPageLimit(), saveButtonIsEnabled = hasSelectedPage()) }
}
