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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import android.content.Context
import android.net.Uri
import app.components.AppTextField
import app.events.steps.AddressGalleryItem
import app.events.steps.FileInformationItem
import app.ui3.AppButton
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
    val context = LocalContext.current
    val picker = rememberLauncherForActivityResult(PickVisualMedia()) { uri -> uri?.let { viewModel.launchInContext { viewModel.attach(context, it) } } }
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
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        EditField(stringResource(R.string.event_title), state.titleEditText, state.titleEditTextMessage, onValueChange = viewModel::onTitleChanged)
        EditField(stringResource(R.string.event_description), state.aboutEventEditText, -1, onValueChange = viewModel::onAboutChanged)
        EditField(stringResource(R.string.event_link), state.externalLinkEditText, state.externalLinkEditTextMessage, onValueChange = viewModel::onLinkChanged)
        state.fileInformationSolmeNia.forEach { FileInformationItem(Modifier, it, {}, viewModel::removeImage) }
        AddPhotoButton(viewModel, stringResource(R.string.choose_photo), state.addPhotoButtonIsEnabled, EventEditViewModel::attachImage)
    }
}

/** Step two: where the attendees meet with its photos, and the place, the skill and the capacity (their screens). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Step2Screen(
    modifier: Modifier, viewModel: EventEditViewModel, openDialogScreen: (String) -> Unit, showSnackBar: (String) -> Unit,
    navigateToEventCapacityScreen: (String) -> Unit, navigateToAddLocationScreen: (String) -> Unit, navigateToAddSkillsScreen: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        EditField(
            stringResource(R.string.event_gathering_spot), state.gatheringSpotDescriptionEditText,
            state.gatheringSpotDescriptionEditTextMessage, onValueChange = viewModel::onGatheringSpotDescriptionChanged,
        )
        state.addressGallery.forEach { AddressGalleryItem(Modifier, it, {}, viewModel::removeGatheringSpotPhoto) }
        AddPhotoButton(
            viewModel, stringResource(R.string.location) + ": " + stringResource(R.string.choose_photo),
            state.addGatheringSpotPhotoButtonIsEnabled, EventEditViewModel::attachDocument,
        )
        val place = state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.firstOrNull()
        FieldButton(stringResource(R.string.location) + ": " + (place?.formattedAddressLines?.joinToString(", ") ?: "")) {
            navigateToAddLocationScreen(place?.coordinateInformation?.let { "${it.latitude},${it.longitude}" } ?: "")
        }
        FieldButton(stringResource(R.string.find_add_skill_section) + ": " + (state.selectedSkillForEvent?.name ?: ""), navigateToAddSkillsScreen)
        FieldButton(stringResource(R.string.event_capacity_title) + ": " + capacityText(state.rawEventCapacity)) {
            navigateToEventCapacityScreen(state.rawEventCapacity ?: "")
        }
    }
}

/** Step three: the ticket price, and the button that saves the form. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Step3Screen(
    modifier: Modifier, viewModel: EventEditViewModel, openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit, dialogDismissButtonAction: (() -> Unit) -> Unit, showSnackBar: (String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    StepColumn(modifier) {
        EditField(stringResource(R.string.ticket_price), state.priceEditText, -1, true, viewModel::onQueryChanged)
        AppButton(
            modifier = Modifier.fillMaxWidth(), size = ButtonSize.LARGE, enabled = !state.submitLoadingState,
            contentColor = ButtonContentColor.NEUTRAL0, backgroundColor = ButtonBackgroundColor.BLUE10,
            text = stringResource(R.string.save), isLoading = state.submitLoadingState, onClick = { viewModel.save() },
        )
    }
}
