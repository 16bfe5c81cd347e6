package app.event.edit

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.components.AppTextField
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

@Composable
private fun StepColumn(modifier: Modifier, content: @Composable () -> Unit) =
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }

/** Step one: the title, the description and the external link. */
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
    }
}

/** Step two: where the attendees meet, and the capacity (its screen). */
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
        AppButton(
            modifier = Modifier.fillMaxWidth(), contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
            text = stringResource(R.string.event_capacity_title) + ": " + capacityText(state.rawEventCapacity),
            onClick = { navigateToEventCapacityScreen(state.rawEventCapacity ?: "") },
        )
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
