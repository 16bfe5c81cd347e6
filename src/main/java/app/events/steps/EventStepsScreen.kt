/*
 * Builds the event-creation steps screen and the image tiles it lists. EventStepsContent reads the
 * view model's state flow and redraws from it. Local flags open date and time dialogs whose
 * results go back through setDate and setTime. Two photo-picker launchers and a media permission
 * state are handed, with the navigation callbacks, to handleEventStepsEffects in a single
 * LaunchedEffect. FileInformationItem and AddressGalleryItem draw one tile each, choosing overlays
 * from the entity's compress and upload flags.
 */
package app.events.steps

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.util.Calendar
import java.util.Locale
import app.ui3.AppFontFamily
import app.attachments.EventCreateViewModel
import app.ui3.AppButton
import app.ui3.appColors
import app.ui3.screenPadding
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity

/**
 * Tile size and corner radius shared by FileInformationItem and AddressGalleryItem; both tiles
 * take their fixed width, maximum height and clipping from these three values.
 */
val SectionHeight = 117.dp
val SectionWidth = 175.dp
val CornerRadius = 10.dp

/**
 * Stateless toward navigation: every route change, snackbar and dialog goes out through the
 * callback parameters. Dialog and picker visibility is held in local state, while everything else
 * comes from viewModel.state.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun EventStepsContent(
    viewModel: EventCreateViewModel,
    navigateBackToStepTwoScreen: () -> Unit,
    navigateToEventCapacityScreen: (String) -> Unit,
    navigateToAddLocationScreen: (String) -> Unit,
    closeEventStepsAndGoProfileManagement: () -> Unit,
    openPhotoViewerScreen: (Int) -> Unit,
    showSnackBar: (String) -> Unit,
    openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit
) {
    // Passed to setImage and setAddressImage and to the effect handler, which take a Context.
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsState()
    val datePickerState = rememberDatePickerState()
    // Plain remember, not rememberSaveable, so an open date or time dialog closes after a
    // configuration change.
    var showDatePicker by remember { mutableStateOf(false) }
    var showStartTimePicker by remember { mutableStateOf(false) }
    var showEndTimePicker by remember { mutableStateOf(false) }
    // Read afresh on each recomposition, but rememberTimePickerState uses its initial values only
    // on first composition. The picker therefore starts at the clock time when the screen first
    // appeared.
    val calendar = Calendar.getInstance()
    // A single time picker state serves both start and end time. Whichever dialog opens next shows
    // the last hour and minute chosen, not a separate value for each.
    val picker = rememberTimePickerState(
        initialHour = calendar.get(Calendar.HOUR_OF_DAY),
        initialMinute = calendar.get(Calendar.MINUTE)
    )
    // The permission list depends on the OS level: API 34 and up asks for READ_MEDIA_IMAGES plus
    // READ_MEDIA_VISUAL_USER_SELECTED, API 33 only READ_MEDIA_IMAGES, and older versions
    // READ_EXTERNAL_STORAGE. The array is turned into the List the accompanist API expects.
    val hasPermission = rememberMultiplePermissionsState(
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }).toList()
    )
    // Result goes to setImage for the event's own photos. With PickVisualMedia the uri is null
    // when the user backs out without choosing, so setImage receives a nullable value.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        viewModel.setImage(uri, context)
    }

    // Same contract as the launcher above, but the picked uri goes to setAddressImage, so the
    // effect handler can pick the target by launching one or the other.
    val photoPickerLauncher1 = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        viewModel.setAddressImage(uri, context)
    }

    // Keyed on Unit, so the handler starts once when the screen enters composition and is
    // cancelled when it leaves. It keeps the callbacks and launchers captured on that first run
    // even if later recompositions pass new ones.
    LaunchedEffect(Unit) {
        handleEventStepsEffects(
            viewModel,
            navigateBackToStepTwoScreen,
            navigateToEventCapacityScreen,
            navigateToAddLocationScreen,
            closeEventStepsAndGoProfileManagement,
            showSnackBar,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            hasPermission,
            photoPickerLauncher,
            photoPickerLauncher1
        )
    }

    // Progress of the step indicator segments, animated once the screen appears
    val stepTwoProgress = rememberSaveable { mutableFloatStateOf(0f) }
    // Animates toward the saved target. On first display the target goes from 0 to 1 and the
    // segment fills in. After a configuration change the saved value is already 1, so it starts
    // full with no replay.
    val animatedStepTwoProgress = animateFloatAsState(targetValue = stepTwoProgress.floatValue)
    val stepThreeProgress = rememberSaveable { mutableFloatStateOf(0f) }
    val animatedStepThreeProgress = animateFloatAsState(targetValue = stepThreeProgress.floatValue)
    // Runs after the first frame has drawn the segments at 0, which is what makes
    // animateFloatAsState show a fill rather than jump straight to full.
    LaunchedEffect(Unit) {
        stepTwoProgress.floatValue = 1f
        stepThreeProgress.floatValue = 1f
    }

    // The dialogs below open in their own windows, so declaring them before the Column does not
    // put them under the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {
        // Both conditions are needed: if showHowFeeWorks is true but feeInformationViewEntity is
        // null, nothing is shown. Dismissing by swipe or scrim calls hideFeePopUp, which must
        // clear the flag or the sheet would compose again.
        if (uiState.value.showHowFeeWorks) {
            val eventFeeInformation = uiState.value.feeInformationViewEntity
            eventFeeInformation?.let { feeInfo ->
                val sheetState = rememberModalBottomSheetState()
                ModalBottomSheet(
                    onDismissRequest = { viewModel.hideFeePopUp() },
                    sheetState = sheetState,
                    shape = RoundedCornerShape(
                        topStart = 13.dp,
                        topEnd = 13.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    containerColor = appColors().sheetBackground
                ) {
                    EventFeeInformationContent(viewModel, feeInfo)
                }
            }
        }
        // One dialog covers both start and end time. It opens when either flag is set, and every
        // exit path clears both flags, so the two never stay set together.
        if (showStartTimePicker || showEndTimePicker) {
            // In the confirm action setTime is called before the flags are cleared. It receives
            // showStartTimePicker as true for the start time and false for the end time. Reversing
            // the order would always pass false.
            DatePickerDialog(
                onDismissRequest = {
                    showStartTimePicker = false
                    showEndTimePicker = false
                },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.setTime(picker.hour, picker.minute, showStartTimePicker)
                        showStartTimePicker = false
                        showEndTimePicker = false
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        showStartTimePicker = false
                        showEndTimePicker = false
                    }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                colors = DatePickerDefaults.colors(containerColor = appColors().background)
            ) {
                TimePicker(state = picker)
            }
        }
        // Separate from the time dialog and with its own flag, so date and time choices do not
        // interfere.
        if (showDatePicker) {
            // selectedDateMillis is null until a day is tapped. In that case OK only closes the
            // dialog and setDate is not called. Otherwise setDate receives the Material3 value,
            // the chosen day's UTC-midnight epoch millis.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        datePickerState.selectedDateMillis?.let(viewModel::setDate)
                        showDatePicker = false
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDatePicker = false }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                colors = DatePickerDefaults.colors(containerColor = appColors().background)
            ) {
                DatePicker(state = datePickerState)
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().screenPadding()
        ) {
            // Two equal columns with 8dp between them, matching the tile width. imePadding keeps
            // items above the keyboard, and animateContentSize smooths height changes as items are
            // added or removed.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.animateContentSize().imePadding(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The three selection callbacks only set local flags, which open the dialogs
                // above. The photo viewer callback receives an Int chosen inside eventStepsItems.
                eventStepsItems(
                    state = uiState.value,
                    viewModel = viewModel,
                    onSelectDate = { showDatePicker = true },
                    onSelectStartTime = { showStartTimePicker = true },
                    onSelectEndTime = { showEndTimePicker = true },
                    openPhotoViewerScreen = openPhotoViewerScreen
                )
            }
            // Step indicator
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Three equal-weight segments. The first is always drawn full, the second and
                // third follow the animated values, and only the middle one has horizontal padding
                // to separate them.
                LinearProgressIndicator(
                    progress = { 1f },
                    modifier = Modifier.weight(1f),
                    color = appColors().primary,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                LinearProgressIndicator(
                    progress = { animatedStepTwoProgress.value },
                    modifier = Modifier.weight(1f).padding(horizontal = 2.dp),
                    color = appColors().primary,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                LinearProgressIndicator(
                    progress = { animatedStepThreeProgress.value },
                    modifier = Modifier.weight(1f),
                    color = appColors().primary,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Enabled state comes from backButtonIsEnabled, and a tap goes to onAddDateClick.
                AppButton(
                    modifier = Modifier,
                    size = ButtonSize.SMALL,
                    enabled = uiState.value.backButtonIsEnabled,
                    style = ButtonStyle.JUST_TEXT,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.NON,
                    strokeColor = ButtonStrokeColor.NON,
                    text = stringResource(R.string.add_date),
                    textStyle = TextStyle(textDecoration = TextDecoration.LineThrough)
                        .merge(TextStyle(textDecoration = TextDecoration.Underline)),
                    onClick = { viewModel.onAddDateClick() }
                )
                // This spacer and the one after the text have equal weight, so the text stays
                // centred between the two buttons whatever their widths.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        stringResource(R.string.selected_slots_of_total_slots),
                        3,
                        3
                    ),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = appColors().textSecondary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(1f))
                // Disabled while submitLoadingState is true, even if the step is otherwise
                // complete, so onNextClick cannot be called again during a pending submit.
                AppButton(
                    modifier = Modifier,
                    size = ButtonSize.SMALL,
                    enabled = uiState.value.secondStepNextButtonIsEnabled && !uiState.value.submitLoadingState,
                    style = ButtonStyle.JUST_TEXT,
                    contentColor = ButtonContentColor.NEUTRAL0,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                    strokeColor = ButtonStrokeColor.NON,
                    text = stringResource(R.string.next),
                    onClick = { viewModel.onNextClick() }
                )
            }
        }
    }
}

/**
 * Draws one file tile. The entity's flags decide three things: whether the tile is tappable, which
 * of the close button, spinner overlay or check icon is visible, and which image source is loaded.
 * Example: isUploading true gives hasFinishedTasks false, so the tile is not tappable, the close
 * button hides and the dimmed spinner shows.
 */
@Composable
fun FileInformationItem(
    modifier: Modifier,
    fileInfo: FileInformationViewEntity,
    onClick: (FileInformationViewEntity) -> Unit,
    onRemove: (FileInformationViewEntity) -> Unit,
) {
    // True only when the file is not compressing, not queued and not uploading. Any one of the
    // three flags being set counts as busy.
    val hasFinishedTasks = !fileInfo.isCompressing && !fileInfo.isInQueueForUploading && !fileInfo.isUploading
    Box(
        modifier = if (hasFinishedTasks) {
            // clip comes before clickable, so the ripple is cut to the rounded corners, and width
            // is fixed while height only has a 117dp ceiling.
            modifier
                .clip(RoundedCornerShape(CornerRadius))
                .heightIn(max = SectionHeight)
                .width(SectionWidth)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = appColors().primary),
                    onClick = { onClick(fileInfo) }
                )
        } else {
            modifier
                .clip(RoundedCornerShape(CornerRadius))
                .heightIn(max = SectionHeight)
                .width(SectionWidth)
        }
    ) {
        // Uses the uploaded image (or, for a photo the event already has, its url) once
        // imageIsUploaded is set, and the local uri before that. If loading fails, ic_error is shown.
        val image = if (fileInfo.imageIsUploaded) fileInfo.image ?: fileInfo.url else fileInfo.uri
        // Centred at the fixed tile width and clipped again, so the image corners match the tile
        // even when it is shorter than the maximum height.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .width(SectionWidth)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(CornerRadius)),
            error = painterResource(id = R.drawable.ic_error)
        )
        // The close button shows only when the tile is idle and the upload has not finished.
        AnimatedVisibility(
            visible = hasFinishedTasks && !fileInfo.uploadingFinished,
            modifier = Modifier.padding(8.dp).align(Alignment.TopEnd),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            // Hands the whole entity back; removal itself happens in the caller's callback.
            IconButton(onClick = { onRemove(fileInfo) }) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }

        // Shown whenever any of the three busy flags is set. It lays a 60% black layer under a
        // white spinner across the image, and all three overlays fade over 300 ms.
        AnimatedVisibility(
            visible = !hasFinishedTasks,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .heightIn(max = SectionHeight)
                .width(SectionWidth),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }

        // Driven only by uploadingFinished. Once it is true the close button above is hidden and
        // this check icon takes its place.
        AnimatedVisibility(
            visible = fileInfo.uploadingFinished,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .heightIn(max = SectionHeight)
                .width(SectionWidth),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                Icon(Icons.Default.CheckCircle, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Draws one address gallery tile with the same layout, flags and overlay rules as
 * FileInformationItem, but for AddressGalleryViewEntity. Both onClick and onRemove receive the
 * address entity itself.
 */
@Composable
fun AddressGalleryItem(
    modifier: Modifier,
    address: AddressGalleryViewEntity,
    onClick: (AddressGalleryViewEntity) -> Unit,
    onRemove: (AddressGalleryViewEntity) -> Unit,
) {
    // Example: with isCompressing true, hasFinishedTasks is false. Taps are then ignored, the
    // close button is hidden and the spinner overlay is shown until all three flags are false.
    val hasFinishedTasks = !address.isCompressing && !address.isInQueueForUploading && !address.isUploading
    Box(
        modifier = if (hasFinishedTasks) {
            // Tapping calls onClick, and only while idle. The interaction source is recreated
            // each time this branch is entered.
            modifier
                .clip(RoundedCornerShape(CornerRadius))
                .heightIn(max = SectionHeight)
                .width(SectionWidth)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = appColors().primary),
                    onClick = { onClick(address) }
                )
        } else {
            modifier
                .clip(RoundedCornerShape(CornerRadius))
                .heightIn(max = SectionHeight)
                .width(SectionWidth)
        }
    ) {
        // Prefers the uploaded image (or an existing photo's url) once imageIsUploaded is set, and
        // the local uri before that.
        val image = if (address.imageIsUploaded) address.image ?: address.url else address.uri
        // Same centring and clipping as the file tile. The ic_error drawable replaces the picture
        // if loading fails.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .width(SectionWidth)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(CornerRadius)),
            error = painterResource(id = R.drawable.ic_error)
        )
        // The close button shows when the tile is idle and the upload has not finished.
        AnimatedVisibility(
            visible = hasFinishedTasks && !address.uploadingFinished,
            modifier = Modifier.padding(8.dp).align(Alignment.TopEnd),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            // Reachable only while idle and not yet uploaded, because of the visibility condition
            // above.
            IconButton(onClick = { onRemove(address) }) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }

        // Dark overlay with a spinner for the whole time any busy flag is set. It fades in and out
        // over 300 ms, so a quick state change still shows a brief transition.
        AnimatedVisibility(
            visible = !hasFinishedTasks,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .heightIn(max = SectionHeight)
                .width(SectionWidth),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }

        // Check mark for a finished upload, shown on the idle tile in place of the close button.
        AnimatedVisibility(
            visible = address.uploadingFinished,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .heightIn(max = SectionHeight)
                .width(SectionWidth),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                Icon(Icons.Default.CheckCircle, contentDescription = null, tint = Color.White)
            }
        }
    }
}
