/*
 * Draws the add-or-edit experience form from ExperienceViewModel's store and sends every edit back
 * as a new store value, either by emitting a copied state or through the action classes
 * StateUpdateActions and ImportActions. A single LaunchedEffect starts collecting the view model's
 * back presses, errors and events, and only then sets the selected id and calls initialize, so
 * whatever those two produce reaches the screen. The extension functions at the end hold the
 * form's write paths: dates, adding and removing photos, and submit. Each edit path ends with
 * refreshButtons so the submit and add-photo buttons keep up with the form.
 */
package app.experience

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.avatar.AvatarState
import app.certificate.editor.PhotoHeight
import app.certificate.editor.PhotoSpacing
import app.core2.SpacingResolver
import app.navigation5.Dialog
import app.ui.state2.BackPressEvent
import app.ui.state2.ExperienceCreated
import app.ui.state2.ExperienceUpdated
import app.ui.state2.ShowSnackBarState
import app.ui.theme.withScreenInsets
import app.ui3.LoadingIndicator
import app.ui3.appColors
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import java.util.Date

/**
 * Adds a professional experience, or edits experience [id]: its title, company, type, start and
 * end dates (or "currently working here"), link and description, and a gallery of up to
 * [ExperienceViewModel.MAX_ITEM_COUNT] photos. The new photos are uploaded on save; a saved
 * experience goes back with a banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditExperienceScreen(
    viewModel: ExperienceViewModel,
    id: String?,
    header: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openPhotoViewerScreen: (LinkInfo) -> Unit,
) {
    val context = LocalContext.current
    // Each emission of the store recomposes the screen with the new state.
    val state by viewModel.store.collectAsState()
    header(true)

    // true: the start date is picked, false: the end date, null: no picker.
    var pickingStart by remember { mutableStateOf<Boolean?>(null) }
    // One picker state serves both dates, so the end picker opens on whatever was last chosen in
    // either picker.
    val datePickerState = rememberDatePickerState()
    // A cancelled pick delivers null and changes nothing.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.addPhoto(context, it) }
    }

    // The system back gesture goes to the view model instead of leaving. This screen pops only
    // when backPresses emits or an experience has been saved.
    BackHandler(onBack = { viewModel.handleBackPress() })

    // Keyed on Unit, so it runs once while the screen stays in the composition; leaving the
    // composition cancels it and all three collectors with it.
    LaunchedEffect(Unit) {
        coroutineScope {
            // UNDISPATCHED runs each launch up to its first suspension, which is inside collect,
            // so all three flows are being collected before the selected id is emitted and
            // initialize runs.
            launch(start = CoroutineStart.UNDISPATCHED) { viewModel.backPresses.collect { popBackStack() } }
            launch(start = CoroutineStart.UNDISPATCHED) {
                viewModel.errors.collect { error ->
                    val description = error.serverMessage ?: context.getString(error.description)
                    // A title of -1 means the dialog has no title.
                    val title = if (error.title == -1) null else context.getString(error.title)
                    // When the error has a server message, it is shown instead of the description
                    // resource.
                    openDialogScreen(Dialog(title = title, description = description, confirmText = context.getString(error.tryAgainButtonText)))
                    // The dialog's confirm button, labelled with tryAgainButtonText, runs
                    // onTryAgain, and its dismiss button runs onConfirm.
                    dialogConfirmButtonAction(error.onTryAgain)
                    dialogDismissButtonAction(error.onConfirm)
                }
            }
            launch(start = CoroutineStart.UNDISPATCHED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ShowSnackBarState -> showSnackBar(AvatarState(-1, event.text, event.message, -1, -1))
                        // Creating and updating end the same way: the same banner, then back to
                        // the previous screen.
                        ExperienceCreated, ExperienceUpdated -> {
                            showSnackBar(AvatarState(-1, R.string.experience_saved_successfully, null, -1, -1))
                            popBackStack()
                        }
                        is BackPressEvent -> event.onPerformBack()
                    }
                }
            }
            // Only in edit mode, and the id goes into the store before initialize is called.
            if (id != null) viewModel.emit(viewModel.store.value.copy(selectedId = id))
            viewModel.initialize(context)
        }
    }

    Box(Modifier.fillMaxSize().background(appColors().background)) {
        // The captured isStart decides which field the confirmed date fills; either button, or a
        // tap outside, clears pickingStart and so closes the dialog.
        pickingStart?.let { isStart ->
            DatePickerDialog(
                onDismissRequest = { pickingStart = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.onDateSelected(datePickerState.selectedDateMillis, isStart)
                        pickingStart = null
                    }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = { TextButton(onClick = { pickingStart = null }) { Text(stringResource(android.R.string.cancel)) } },
            ) { DatePicker(state = datePickerState) }
        }

        // While the experience is being fetched only the spinner shows, and return@Box leaves the
        // form unbuilt.
        if (state.isInformationFetcherLoading) {
            LoadingIndicator(modifier = Modifier.fillMaxSize(), isDialog = false)
            return@Box
        }
        // Every field and button below is disabled for the whole submit.
        val enabled = !state.isSubmitLoading
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(horizontal = 16.dp).withScreenInsets().fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The form spans both columns, so the photos below it fill the grid two per row.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Column {
                    // A new StateUpdateActions is built on each change and invoked at once with
                    // the new text; title, company and description use kinds 4, 3 and 2.
                    Field(stringResource(R.string.experience_title_field), state.titleEditText, state.titleEditTextMessage, enabled) {
                        StateUpdateActions(viewModel, 4)(it)
                    }
                    Field(stringResource(R.string.CompanyNameFieldTitle), state.companyNameEditText, state.companyNameEditTextMessage, enabled) {
                        StateUpdateActions(viewModel, 3)(it)
                    }
                    TypeSelector(viewModel, state.selectedType, state.typeOptionSelectorIsExpanded, enabled)
                    // The date fields take no typing: passing onClick disables the text field and
                    // lays a clickable box over it (see Field), which opens the picker for this
                    // field.
                    Field(stringResource(R.string.experience_start_date), state.startDateEditText.orEmpty(), state.startDateEditTextMessage, enabled, onClick = { pickingStart = true }) {}
                    // The end date also needs endDateEditTextEnabled, which only the view model
                    // sets.
                    Field(
                        stringResource(R.string.experience_end_date), state.endDateEditText.orEmpty(), state.endDateEditTextMessage,
                        enabled && state.endDateEditTextEnabled, onClick = { pickingStart = false },
                    ) {}
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox hands its new value to ImportActions of kind 1; addPhoto
                        // uses the same class with kind 0.
                        Checkbox(checked = state.iAmCurrentlyWorkingHere, onCheckedChange = ImportActions(viewModel, context, 1), enabled = enabled)
                        Text(stringResource(R.string.experience_currently_working))
                    }
                    // The link is written straight into the store and its error cleared to -1,
                    // which Field reads as no message.
                    Field(stringResource(R.string.WebUrlFieldTitle), state.externalLinkEditText, state.linkEditTextMessage, enabled) {
                        viewModel.emit(viewModel.store.value.copy(externalLinkEditText = it, linkEditTextMessage = -1))
                    }
                    // The description never shows an error and takes up to five lines.
                    Field(stringResource(R.string.DescriptionFieldTitle), state.descriptionEditText, -1, enabled, maxLines = 5) {
                        StateUpdateActions(viewModel, 2)(it)
                    }
                    // Only images can be picked, and the button also waits on
                    // addPhotoButtonIsEnabled, which refreshButtons takes from hasFewItems.
                    OutlinedButton(
                        onClick = { pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                        enabled = enabled && state.addPhotoButtonIsEnabled,
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    ) { Text(stringResource(R.string.AddPhotoBtn)) }
                    // Follows submitButtonIsEnabled, which refreshButtons takes from isFormValid;
                    // submit checks the form again before saving.
                    Button(
                        onClick = { viewModel.submit() },
                        enabled = enabled && state.submitButtonIsEnabled,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    ) {
                        // While saving, the button shows a spinner in place of its label.
                        if (state.isSubmitLoading) CircularProgressIndicator() else Text(stringResource(R.string.add_experience_button))
                    }
                }
            }
            // Keying by photo key keeps each remaining photo's item state when one is removed;
            // with no data yet the grid has no photos.
            items(state.data?.items.orEmpty(), key = { it.key }) { photo ->
                val busy = photo.isPending || photo.isUploading || photo.isSelected
                // A pending, uploading or selected photo cannot be opened in the viewer.
                Box(
                    Modifier.clip(RoundedCornerShape(PhotoSpacing)).height(PhotoHeight)
                        .clickable(enabled = !busy) { openPhotoViewerScreen(photo) },
                ) {
                    // A saved photo loads from its URL, a new one from its local file.
                    AsyncImage(model = photo.url ?: photo.file, contentDescription = null, modifier = Modifier.fillMaxSize())
                    // Example: during a submit, a busy photo shows a spinner and nothing else;
                    // outside a submit every photo, busy or not, shows its remove button.
                    if (busy && state.isSubmitLoading) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    } else if (enabled) {
                        IconButton(onClick = { viewModel.removePhoto(photo) }, modifier = Modifier.align(Alignment.TopEnd)) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/** A text field of the form; a [messageRes] other than -1 shows it as the field's error. */
@Composable
private fun Field(
    label: String, value: String, messageRes: Int, enabled: Boolean, maxLines: Int = 1,
    onClick: (() -> Unit)? = null, onValueChange: (String) -> Unit,
) = Box(Modifier.padding(top = 16.dp)) {
    // -1 is the value the screen passes for a field with no error.
    val message = if (messageRes != -1) stringResource(messageRes) else null
    // With onClick set the field itself is disabled, so it neither takes focus nor opens the
    // keyboard.
    app.widgets.TextFieldContent(
        label = label, value = value, maxLines = maxLines, isError = message != null,
        enabled = enabled && onClick == null, errorMessage = message, onValueChange = onValueChange,
    )
    // Drawn after the field and sized to it, this box catches the taps that the disabled field
    // ignores.
    if (onClick != null) Box(Modifier.matchParentSize().clickable(enabled = enabled, onClick = onClick))
}

@Composable
private fun TypeSelector(viewModel: ExperienceViewModel, selected: BrivoLorType, expanded: Boolean, enabled: Boolean) {
    // mapOf keeps insertion order, so the menu lists the types in this order; getValue throws for
    // a selected type that is not one of these four keys.
    val labels = mapOf(
        BrivoLorType.GYM to stringResource(R.string.gym),
        BrivoLorType.PERSONAL_BUSINESS to stringResource(R.string.personal_business),
        BrivoLorType.STORE to stringResource(R.string.store),
        BrivoLorType.BUSINESS to stringResource(R.string.business),
    )
    Box {
        // Tapping the field and dismissing the menu both call toggleFlag; picking an item sets the
        // type and closes the menu in a single copy.
        Field(stringResource(R.string.ExperienceTypeFieldTitle), labels.getValue(selected), -1, enabled, onClick = { viewModel.toggleFlag() }) {}
        DropdownMenu(expanded = expanded, onDismissRequest = { viewModel.toggleFlag() }) {
            labels.forEach { (type, label) ->
                DropdownMenuItem(text = { Text(label) }, onClick = {
                    viewModel.emit(viewModel.store.value.copy(selectedType = type, typeOptionSelectorIsExpanded = false))
                })
            }
        }
    }
}

/** Recomputes the submit and add-photo buttons after a change of the form. */
internal fun ExperienceViewModel.refreshButtons() =
    emit(store.value.copy(submitButtonIsEnabled = isFormValid(), addPhotoButtonIsEnabled = hasFewItems()))

/** The picked date ([millis], none when nothing was picked) as the start or the end date. */
fun ExperienceViewModel.onDateSelected(millis: Long?, isStart: Boolean) {
    // When no date was picked, it returns without touching the store; otherwise
    // SpacingResolver.format gives the field's text.
    val date = SpacingResolver.format(Date(millis ?: return))
    // Writing a date also clears that field's error.
    emit(
        if (isStart) store.value.copy(startDateEditText = date, startDateEditTextMessage = -1)
        else store.value.copy(endDateEditText = date, endDateEditTextMessage = -1),
    )
    // It runs after the emit, so the check sees the new date.
    refreshButtons()
}

/** Adds the picked photo to the gallery (ImportActions, see [AddPhotoSuspend]). */
fun ExperienceViewModel.addPhoto(context: Context, uri: Uri) = ImportActions(this, context, 0)(uri)

fun ExperienceViewModel.removePhoto(photo: LinkInfo) {
    // Without gallery data there is nothing to remove.
    val data = store.value.data ?: return
    // Every item carrying the photo's key is dropped, and the buttons are then recomputed for the
    // shorter list.
    emit(store.value.copy(data = data.copy(items = data.items.filter { it.key != photo.key })))
    refreshButtons()
}

/**
 * Saves the form: uploads the new photos (ApplyChangesAction), then creates the experience or, in
 * edit mode, updates it (SaveExperiencesAction takes the edit mode as its flag).
 */
fun ExperienceViewModel.submit() {
    // An invalid form starts nothing.
    if (!isFormValid()) return
    // Loading is set and both buttons disabled before the state is read below, so the snapshot
    // given to the save action already carries them.
    emit(store.value.copy(isSubmitLoading = true, submitButtonIsEnabled = false, addPhotoButtonIsEnabled = false))
    val state = store.value
    val data = state.data ?: return
    // The save action gets the edit flag, the selected id and this snapshot of the form.
    val save = SaveExperiencesAction(this, state.isInEditMode, state.selectedId, state)
    // ApplyChangesAction gets the photo list as it stands now, the save action to run after it and
    // a StateUpdateActions of kind 5, and is invoked inside launchInContext.
    launchInContext { ApplyChangesAction(this@submit, data.items, save, StateUpdateActions(this@submit, 5))() }
}
