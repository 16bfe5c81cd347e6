/*
 * Builds the edit form's pages from one shared view model. Each page collects the view model's
 * state flow and redraws from it, and every text field hands its edits straight back to a view
 * model method. Text fields go through EditField, where a message of -1 means no error. Photos
 * come from the system picker and are attached in a coroutine. The place, skill and capacity
 * buttons only open their screens, passing the current value as a string, while the date and times
 * are chosen in one dialog that switches between a date picker and a time picker.
 */
package app.event.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.net.Uri
import java.util.Calendar
import app.components.AppTextField
import app.events.steps.AddressGalleryItem
import app.events.steps.FileInformationItem
import app.ui.event.EditEventScreenState
import app.ui3.AppButton
import app.ui3.appColors
import app.utils.capacityText
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

/*
 * The three pages of EventEditScreen's pager: the event's texts, its gathering spot, and its price
 * with the save button. Each field writes the view model; the view model checks and saves the form.
 */

@Composable
private fun EditField(label: String, value: String, message: Int, number: Boolean = false, onValueChange: (String) -> Unit) =
    AppTextField(
        Modifier.fillMaxWidth(), label, value, if (number) 1 else 5, message != -1, true,
        KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Text),
        if (message != -1) stringResource(message) else null, null, onValueChange,
    )

/** A button that picks a photo from the gallery for [attach] (run off the main thread: it compresses the photo). */
@Composable
private fun AddPhotoButton(viewModel: EventEditViewModel, text: String, enabled: Boolean, attach: EventEditViewModel.(Context, Uri) -> Unit) {
    // Read here because the picker's result callback runs outside composition, where LocalContext
    // can't be read.
    val context = LocalContext.current
    // A cancelled pick gives a null uri and attaches nothing; a chosen one runs attach on the view
    // model inside launchInContext, with the screen's context.
    val picker = rememberLauncherForActivityResult(PickVisualMedia()) { uri -> uri?.let { viewModel.launchInContext { viewModel.attach(context, it) } } }
    // Tapping opens the system photo picker limited to images; while enabled is false the button
    // can't start a pick.
    AppButton(
        modifier = Modifier.fillMaxWidth(), enabled = enabled, contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
        text = text, onClick = { picker.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly)) },
    )
}

/** A field's value on a button that opens the field's screen. */
@Composable
private fun FieldButton(text: String, onClick: () -> Unit) = AppButton(
    modifier = Modifier.fillMaxWidth(), contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
    text = text, onClick = onClick,
)

/**
 * Shared by all three pages: the caller's modifier comes first, then scrolling, then 16dp padding
 * inside the scrolled content, with 12dp between children.
 */
@Composable
private fun StepColumn(modifier: Modifier, content: @Composable () -> Unit) =
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }

/** Step one: the title, the description, the external link and the event's photos. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Step1Screen(
    modifier: Modifier, viewModel: EventEditViewModel, openDialogScreen: (String) -> Unit,
    showSnackBar: (String) -> Unit, openPhotoViewerScreen: (String) -> Unit,
) {
    // Collected as Compose state, so each view model update redraws the page's fields from the new
    // values.
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        // The title and the link show their check messages from the state, and -1 leaves a field
        // without an error.
        EditField(stringResource(R.string.event_title), state.titleEditText, state.titleEditTextMessage, onValueChange = viewModel::onTitleChanged)
        // The description passes -1, so it never shows an error message.
        EditField(stringResource(R.string.event_description), state.aboutEventEditText, -1, onValueChange = viewModel::onAboutChanged)
        EditField(stringResource(R.string.event_link), state.externalLinkEditText, state.externalLinkEditTextMessage, onValueChange = viewModel::onLinkChanged)
        // Each attached photo gets a row whose remove action calls removeImage; tapping the row
        // itself does nothing.
        state.fileInformationSolmeNia.forEach { FileInformationItem(Modifier, it, {}, viewModel::removeImage) }
        // attachImage is passed as an extension reference, so AddPhotoButton calls it on the view
        // model with the picked uri.
        AddPhotoButton(viewModel, stringResource(R.string.choose_photo), state.addPhotoButtonIsEnabled, EventEditViewModel::attachImage)
    }
}

/**
 * The event's date, start and end on buttons that open their pickers (as in the create wizard's
 * last step); a date or time confirmed goes to the view model, which checks that the event lasts
 * an hour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateAndTimes(viewModel: EventEditViewModel, state: EditEventScreenState) {
    // 1 picks the date, 2 the start, 3 the end.
    var picking by remember { mutableIntStateOf(0) }
    // Remembered, so the date picker reopens on the date chosen last.
    val datePickerState = rememberDatePickerState()
    // Read on every recomposition, but only the first one's hour and minute seed the remembered
    // time picker state.
    val calendar = Calendar.getInstance()
    // One time state serves both start and end, so each time picker opens on whatever time was set
    // last.
    val picker = rememberTimePickerState(initialHour = calendar.get(Calendar.HOUR_OF_DAY), initialMinute = calendar.get(Calendar.MINUTE))
    FieldButton(stringResource(R.string.date) + ": " + state.dateEditText) { picking = 1 }
    FieldButton(stringResource(R.string.time) + ": " + state.startTimeEditText) { picking = 2 }
    FieldButton(stringResource(R.string.time) + ": " + state.endTimeEditText) { picking = 3 }
    // The end time's message is the only one shown here, under the three buttons; -1 hides it.
    if (state.endTimeEditTextMessage != -1) Text(stringResource(state.endTimeEditTextMessage), color = appColors().errorText, fontSize = 13.sp)
    // A DatePickerDialog frames all three pickers; dismissing it sets picking back to 0 and sends
    // nothing.
    if (picking != 0) {
        DatePickerDialog(
            onDismissRequest = { picking = 0 },
            confirmButton = {
                TextButton(onClick = {
                    when (picking) {
                        // With no day selected the millis are null and nothing is sent, yet the
                        // dialog still closes.
                        1 -> datePickerState.selectedDateMillis?.let(viewModel::setDate)
                        // The hour goes as picked on the 0-23 scale, the minute unpadded, plus
                        // whether it is 12:00 or later: 14:05 gives "14", "5", true.
                        2 -> viewModel.setStartTime(picker.hour.toString(), picker.minute.toString(), picker.hour >= 12)
                        else -> viewModel.setEndTime(picker.hour.toString(), picker.minute.toString(), picker.hour >= 12)
                    }
                    picking = 0
                }) { Text(stringResource(android.R.string.ok)) }
            },
            colors = DatePickerDefaults.colors(containerColor = appColors().background),
        ) {
            // The body follows the same picking value as the confirm button, so the value
            // confirmed is from the picker shown.
            if (picking == 1) DatePicker(state = datePickerState) else TimePicker(state = picker)
        }
    }
}

/** Step two: the date and times, where the attendees meet with its photos, and the place, the skill and the capacity (their screens). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Step2Screen(
    modifier: Modifier, viewModel: EventEditViewModel, openDialogScreen: (String) -> Unit, showSnackBar: (String) -> Unit,
    navigateToEventCapacityScreen: (String) -> Unit, navigateToAddLocationScreen: (String) -> Unit, navigateToAddSkillsScreen: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        DateAndTimes(viewModel, state)
        // The gathering spot description shows its check message from the state.
        EditField(
            stringResource(R.string.event_gathering_spot), state.gatheringSpotDescriptionEditText,
            state.gatheringSpotDescriptionEditTextMessage, onValueChange = viewModel::onGatheringSpotDescriptionChanged,
        )
        // Each gathering spot photo can be removed through removeGatheringSpotPhoto; the row's own
        // tap does nothing.
        state.addressGallery.forEach { AddressGalleryItem(Modifier, it, {}, viewModel::removeGatheringSpotPhoto) }
        // Picked photos go to attachDocument instead of attachImage, and the button follows
        // addGatheringSpotPhotoButtonIsEnabled rather than the event photos' flag.
        AddPhotoButton(
            viewModel, stringResource(R.string.location) + ": " + stringResource(R.string.choose_photo),
            state.addGatheringSpotPhotoButtonIsEnabled, EventEditViewModel::attachDocument,
        )
        // Only the first reverse geocoding result is used; a missing entity or an empty list
        // leaves place null.
        val place = state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.firstOrNull()
        // The address lines are joined with commas; without a place the button shows only its
        // label.
        FieldButton(stringResource(R.string.location) + ": " + (place?.formattedAddressLines?.joinToString(", ") ?: "")) {
            // The location screen gets the coordinate as "latitude,longitude", e.g. 52.5 and 13.4
            // give "52.5,13.4", or an empty string when there is none.
            navigateToAddLocationScreen(place?.coordinateInformation?.let { "${it.latitude},${it.longitude}" } ?: "")
        }
        // Shows the chosen skill's name, or only the label before a skill is chosen.
        FieldButton(stringResource(R.string.find_add_skill_section) + ": " + (state.selectedSkillForEvent?.name ?: ""), navigateToAddSkillsScreen)
        // The shown text is capacityText applied to the raw capacity string.
        FieldButton(stringResource(R.string.event_capacity_title) + ": " + capacityText(state.rawEventCapacity)) {
            // The capacity screen gets the raw value, or an empty string when none is set.
            navigateToEventCapacityScreen(state.rawEventCapacity ?: "")
        }
    }
}

/** Step three: the ticket price, and the button that saves the form once the view model finds it valid. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Step3Screen(
    modifier: Modifier, viewModel: EventEditViewModel, openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit, dialogDismissButtonAction: (() -> Unit) -> Unit, showSnackBar: (String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        // A number keyboard, one line and no error message; edits go to onQueryChanged.
        EditField(stringResource(R.string.ticket_price), state.priceEditText, -1, true, viewModel::onQueryChanged)
        // Disabled while a save runs, so repeated taps can't start a second save, and the button
        // shows its loading state meanwhile.
        AppButton(
            modifier = Modifier.fillMaxWidth(), size = ButtonSize.LARGE, enabled = state.saveButtonIsEnabled && !state.submitLoadingState,
            contentColor = ButtonContentColor.NEUTRAL0, backgroundColor = ButtonBackgroundColor.BLUE10,
            text = stringResource(R.string.save), isLoading = state.submitLoadingState, onClick = { viewModel.save() },
        )
    }
}
