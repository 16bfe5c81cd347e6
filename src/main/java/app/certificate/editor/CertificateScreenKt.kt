/*
 * Renders the certificate editor as a two-column grid: the first cell spans the full width and
 * holds the form, and each later cell shows one gallery photo. While certificate information is
 * being fetched, a full-screen loading indicator takes the place of the grid. All displayed values
 * come from the view model's state flow, and user actions go back to the view model as date
 * selection, photo removal or back press. On first composition the screen passes the navigation
 * callbacks, the photo permission state and the media picker launcher to handleEvents. PhotoSlot
 * draws one photo, with overlays chosen from its compressing, uploading, queued and error flags.
 */
package app.certificate.editor

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.certificate.CertificateGalleryViewEntity
import app.ui3.LoadingIndicator
import app.ui3.appColors
import app.ui.theme.withScreenInsets
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.lannera.viwin.R
import app.avatar.AvatarState
import app.navigation5.Dialog

/**
 * Upper bound on a slot's width; the grid cell sets the actual width, capped at this value.
 */
val PhotoWidth = 117.dp

/**
 * Fixed height shared by every photo slot, its image and its progress and error overlays.
 */
val PhotoHeight = 175.dp

/**
 * In this file it serves as the corner radius of photo slots and their images.
 */
val PhotoSpacing = 10.dp

/**
 * Of the callbacks, only header and openPhotoViewerScreen are called here; the rest go unchanged
 * to the view model's handleEvents.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun CertificateScreen(
    viewModel: CertificateViewModel,
    title: String?,
    header: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openPhotoViewerScreen: (photo: CertificateGalleryViewEntity) -> Unit,
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new state; when state.data is null, no photo
    // cells are shown.
    val state by viewModel.state.collectAsState()

    // Called with true on every recomposition of the screen.
    header(true)

    // One picker state serves both date fields, so the date last picked stays selected when the
    // other field opens the picker.
    val datePickerState = rememberDatePickerState()

    // dialogOpen means the picker was opened from the issue date field, and sheetOpen means it was
    // opened from the expiration date field; either one shows the picker.
    var dialogOpen by remember { mutableStateOf(false) }
    var sheetOpen by remember { mutableStateOf(false) }

    // Permission set by API level: 34 and up uses READ_MEDIA_IMAGES plus
    // READ_MEDIA_VISUAL_USER_SELECTED for partial access, 33 uses READ_MEDIA_IMAGES alone, and
    // older levels use READ_EXTERNAL_STORAGE. Nothing is requested here; the state is handed to
    // handleEvents.
    val photoPermission = rememberMultiplePermissionsState(
        permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }.toList()
    )

    // The picker returns a null uri when the user backs out, and then nothing is uploaded; a
    // picked uri goes to uploadPhoto together with the composable's context.
    val pickMediaLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> uri?.let { viewModel.uploadPhoto(context, uri) } },
    )

    // System back goes to the view model's onBackPressed instead of the default back behaviour.
    BackHandler(onBack = { viewModel.onBackPressed() })

    // Keyed on Unit, the effect starts once per entry into composition and does not restart on
    // recomposition, so handleEvents keeps the callbacks, context and launcher from that first
    // composition.
    LaunchedEffect(Unit) {
        viewModel.handleEvents(
            title,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar,
            photoPermission,
            pickMediaLauncher,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {
        // Shared date picker for the issue date and the expiration date fields
        if (dialogOpen || sheetOpen) {
            // On OK, onDateSelected gets the picked millis, which is null if no day was chosen,
            // and dialogOpen as the field flag: true for the issue date, false for the expiration
            // date. Both flags are then cleared to close the picker. Dismissing or cancelling only
            // clears the flags.
            DatePickerDialog(
                onDismissRequest = {
                    dialogOpen = false
                    sheetOpen = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.onDateSelected(datePickerState.selectedDateMillis, dialogOpen)
                            dialogOpen = false
                            sheetOpen = false
                        }
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            dialogOpen = false
                            sheetOpen = false
                        }
                    ) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                colors = DatePickerDefaults.colors(containerColor = appColors().background),
            ) {
                DatePicker(state = datePickerState)
            }
        }

        // During the fetch the grid is not composed at all, so the form and photos appear only
        // once loading ends.
        if (state.isInformationFetcherLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors().background),
                isDialog = false,
            )
        } else {
            // Two fixed columns with 8 dp between them; animateContentSize animates the grid's
            // size as photo cells are added or removed.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .withScreenInsets()
                    .animateContentSize()
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // maxLineSpan gives the form a whole row, so photos fill the rows below two at a
                // time: with three photos, the rows hold the form, then photos 1 and 2, then photo
                // 3 alone.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    CertificateForm(
                        viewModel = viewModel,
                        state = state,
                        onIssueDateClick = { dialogOpen = true },
                        onExpirationDateClick = { sheetOpen = true },
                    )
                }
                // A tap reaches openPhotoViewerScreen only if PhotoSlot made the slot clickable;
                // removal passes the same entity straight to removePhoto.
                items(state.data?.certificateGallerySolmeNia.orEmpty()) { photo ->
                    PhotoSlot(
                        modifier = Modifier,
                        photo = photo,
                        onClick = { openPhotoViewerScreen(it) },
                        onRemove = { viewModel.removePhoto(it) },
                    )
                }
            }
        }
    }
}

/**
 * Shows one photo at a fixed height, overlaid with a remove button, a progress spinner or a
 * warning icon depending on its flags; the passed modifier is extended, not replaced.
 */
@Composable
private fun PhotoSlot(
    modifier: Modifier,
    photo: CertificateGalleryViewEntity,
    onClick: (photo: CertificateGalleryViewEntity) -> Unit,
    onRemove: (photo: CertificateGalleryViewEntity) -> Unit,
) {
    // A photo can only be opened once it is neither compressed, uploaded nor queued
    val isReady = !photo.isCompressing && !photo.isUploading && !photo.isInQueueForUploading

    // Only a ready slot gets the click handler, with a ripple in the app's ripple color; a busy
    // slot has the same size and clip but ignores taps.
    val slotModifier = if (isReady) {
        modifier
            .clip(RoundedCornerShape(PhotoSpacing))
            .widthIn(max = PhotoWidth)
            .height(PhotoHeight)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().rippleColor),
                onClick = { onClick(photo) },
            )
    } else {
        modifier
            .clip(RoundedCornerShape(PhotoSpacing))
            .widthIn(max = PhotoWidth)
            .height(PhotoHeight)
    }

    Box(modifier = slotModifier) {
        // Uploaded photos load from their url and all others from their local uri, which points to
        // the cached file once UploadPhotoJob has compressed it.
        val image: Any? = if (photo.imageIsUploaded) photo.url else photo.uri

        // The placeholder drawable shows while the image loads; no content description is set.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .height(PhotoHeight)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(PhotoSpacing)),
            placeholder = painterResource(R.drawable.ic_photo_placeholder),
        )

        // Removal is offered only for a ready photo without an error, so an entry that is still
        // compressing, uploading or queued cannot be removed from its slot.
        AnimatedVisibility(
            visible = isReady && !photo.hasError,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd),
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300)),
        ) {
            IconButton(onClick = { onRemove(photo) }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // The spinner covers the slot whenever any of the three busy flags is set.
        AnimatedVisibility(
            visible = !isReady,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .widthIn(max = PhotoWidth)
                .height(PhotoHeight),
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300)),
        ) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        // The warning icon depends only on hasError, regardless of the busy flags.
        AnimatedVisibility(
            visible = photo.hasError,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .widthIn(max = PhotoWidth)
                .height(PhotoHeight),
            enter = fadeIn(tween(durationMillis = 300)),
            exit = fadeOut(tween(durationMillis = 300)),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(imageVector = Icons.Default.Warning, contentDescription = null)
            }
        }
    }
}
