/*
 * Adds the event wizard's last-step fields as cells of a lazy grid, reading every value from one
 * EventStepsState and sending each click to either a screen callback or the view model. Most
 * fields are drawn by the private Field, a label over a full-width button. The two time fields
 * take one cell each, while the rest span two cells. EventFeeInformationContent shows the fee
 * sheet. handleEventStepsEffects collects the view model's events merged with its errors and turns
 * each into a navigation callback, a photo picker launch or a snackbar text.
 */
package app.events.steps

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachments.EventCreateViewModel
import app.attachments.RemoveDocumentAttachment
import app.attachments.RemoveImageAttachment
import app.dto.eventfee.EventFeeInformation
import app.event.create.EventStepsState
import app.event.create.LinkEvent
import app.event.create.NavigateBackEvent
import app.event.create.NavigateToEvents
import app.event.create.PickPhotoEvent
import app.event.create.PointEvent
import app.event.create.ShowSnackBar
import app.event.create.SnackBarMessage
import app.ui3.AppButton
import app.ui3.InputTextField
import app.utils.capacityText
import app.ui3.appColors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * The last wizard step's fields in the grid of EventStepsContent: date and times (pickers of the
 * screen), location and capacity (their screens, opened through the view model's events), a paid
 * event's ticket price, the event's photos and the gathering spot's gallery.
 */
fun LazyGridScope.eventStepsItems(
    state: EventStepsState, viewModel: EventCreateViewModel, onSelectDate: () -> Unit,
    onSelectStartTime: () -> Unit, onSelectEndTime: () -> Unit, openPhotoViewerScreen: (Int) -> Unit,
) {
    // The date spans both columns; its button shows the label until dateEditText holds text,
    // because Field falls back to the label on an empty value.
    item(span = { GridItemSpan(2) }) { Field(stringResource(R.string.date), state.dateEditText, onClick = onSelectDate) }
    // Start and end time take one cell each, so in a two-column grid they sit on one row. Both use
    // the same time label, so only the callback tells them apart.
    item { Field(stringResource(R.string.time), state.startTimeEditText, onClick = onSelectStartTime) }
    item { Field(stringResource(R.string.time), state.endTimeEditText, onClick = onSelectEndTime) }
    // A value of -1 means no message; any other value is used as a string resource id and shown as
    // a full-width error line under the times.
    if (state.endTimeEditTextMessage != -1) item(span = { GridItemSpan(2) }) {
        Text(stringResource(state.endTimeEditTextMessage), color = appColors().errorText, fontSize = 13.sp)
    }
    // Only the first reverse-geocoding result is used; a null entity, null list or empty list
    // leaves place null.
    val place = state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.firstOrNull()
    item(span = { GridItemSpan(2) }) {
        // The address lines are joined with ", ", so ["1 Main St", "Town"] gives "1 Main St,
        // Town". A null place gives "", and the button then shows the location label. A click
        // calls viewModel.updateMapPoint().
        Field(stringResource(R.string.location), place?.formattedAddressLines?.joinToString(", ") ?: "") { viewModel.updateMapPoint() }
    }
    item(span = { GridItemSpan(2) }) {
        // The button text comes from capacityText on the raw capacity. A click calls
        // refreshValidity() on the view model rather than opening a screen from here.
        Field(stringResource(R.string.event_capacity_title), capacityText(state.rawEventCapacity)) { viewModel.refreshValidity() }
    }
    // The price input exists only when the selected type is PAID; a null selected type hides it as
    // well.
    if (state.selectedEventType?.type == EventType.PAID) item(span = { GridItemSpan(2) }) {
        // Each keystroke goes straight to onPriceChanged, and the field is marked as an error
        // while feeIsNotAvailable is true.
        InputTextField(
            Modifier.padding(vertical = 6.dp), label = stringResource(R.string.ticket_price), value = state.priceEditText,
            maxLines = 1, isError = state.feeIsNotAvailable, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), trailingIcon = null,
            onValueChange = viewModel::onPriceChanged,
        )
    }
    // Each photo passes its position in fileInformationSolmeNia to the photo viewer. Removal
    // builds a RemoveImageAttachment and invokes it inside viewModel.launchInContext.
    itemsIndexed(state.fileInformationSolmeNia) { index, file ->
        FileInformationItem(Modifier.padding(vertical = 4.dp), file, { openPhotoViewerScreen(index) },
            { viewModel.launchInContext { RemoveImageAttachment(viewModel, it)() } })
    }
    // addPhoto(false) asks for an event photo. The button is disabled while
    // addPhotoButtonIsEnabled is false, and its empty value makes it show the label.
    item(span = { GridItemSpan(2) }) {
        Field(stringResource(R.string.choose_photo), "", state.addPhotoButtonIsEnabled) { viewModel.addPhoto(false) }
    }
    // Gallery photos have no click action. Their removal runs RemoveDocumentAttachment the same
    // way event photos run RemoveImageAttachment.
    itemsIndexed(state.addressGallery) { _, photo ->
        AddressGalleryItem(Modifier.padding(vertical = 4.dp), photo, {},
            { viewModel.launchInContext { RemoveDocumentAttachment(viewModel, it)() } })
    }
    // addPhoto(true) asks for a gathering spot photo. The label joins the location and
    // choose-photo strings with ": ".
    item(span = { GridItemSpan(2) }) {
        Field(stringResource(R.string.location) + ": " + stringResource(R.string.choose_photo), "", state.addGatheringSpotPhotoButtonIsEnabled) { viewModel.addPhoto(true) }
    }
}

/** A labelled button that shows the field's current value and opens its picker. */
@Composable
private fun Field(label: String, value: String, enabled: Boolean = true, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label, color = appColors().secondaryText, fontSize = 13.sp)
        // value.ifEmpty { label } puts the label on the button whenever the value is "", which is
        // what the photo buttons rely on.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp), enabled = enabled,
            contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
            text = value.ifEmpty { label }, onClick = onClick
        )
    }
}

/** The fee sheet of a paid event: what the buyer pays and what the organiser is paid out. */
@Composable
fun EventFeeInformationContent(viewModel: EventCreateViewModel, feeInfo: EventFeeInformation) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        // The three fee strings appear in a fixed order: cost to buyer, service fee, paid out.
        listOf(feeInfo.costToBuyer, feeInfo.serviceFee, feeInfo.payedOut).forEach {
            Text(it, color = appColors().primaryText, fontSize = 15.sp)
        }
        // OK only calls hideFeePopUp; whether the sheet closes depends on the view model's state.
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp), contentColor = ButtonContentColor.NEUTRAL0,
            backgroundColor = ButtonBackgroundColor.NEUTRAL10, text = stringResource(android.R.string.ok),
            onClick = { viewModel.hideFeePopUp() }
        )
    }
}

/**
 * The last step's one-off events: back to the type step, the capacity and location screens (with
 * the current capacity, and the place as "latitude,longitude"), the photo pickers, snackbars, and
 * leaving the wizard once the event is created. The system photo picker needs no permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNUSED_PARAMETER")
suspend fun handleEventStepsEffects(
    viewModel: EventCreateViewModel, navigateBackToStepTwoScreen: () -> Unit,
    navigateToEventCapacityScreen: (String) -> Unit, navigateToAddLocationScreen: (String) -> Unit,
    closeEventStepsAndGoProfileManagement: () -> Unit, showSnackBar: (String) -> Unit,
    openDialogScreen: (String) -> Unit, context: Context, dialogConfirmButtonAction: (String) -> Unit,
    dialogDismissButtonAction: (String) -> Unit, hasPermission: MultiplePermissionsState,
    photoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    addressPhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
) {
    // A failed create (and any other failure on the errors flow) shows as a snackbar.
    merge(viewModel.events, viewModel.errors.map { ShowSnackBar(text = it.description, message = it.serverMessage) }).collect { event ->
        when (event) {
            // collect returns only once both merged flows end, so the caller's coroutine stays
            // inside this loop until then. A PointEvent at latitude 52.5 and longitude 13.4
            // navigates with "52.5,13.4", and a null point sends "". For ShowSnackBar, message
            // wins over text, text is read as a string resource, and "" is used if both are null.
            NavigateBackEvent -> navigateBackToStepTwoScreen()
            // Leaving the wizard after creation goes to the profile management callback, not a
            // back navigation.
            NavigateToEvents -> closeEventStepsAndGoProfileManagement()
            is LinkEvent -> navigateToEventCapacityScreen(event.description ?: "")
            is PointEvent -> navigateToAddLocationScreen(event.point?.let { "${it.latitude()},${it.longitude()}" } ?: "")
            is PickPhotoEvent -> (if (event.forAddress) addressPhotoPickerLauncher else photoPickerLauncher)
                .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            is ShowSnackBar -> showSnackBar(event.message ?: event.text?.let(context::getString) ?: "")
            is SnackBarMessage -> showSnackBar(context.getString(event.resId))
            is EventCreateViewModel.EffectMessage.ShowSnackBar -> showSnackBar(event.message)
        }
    }
}
