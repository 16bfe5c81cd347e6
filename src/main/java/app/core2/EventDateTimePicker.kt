/*
 * Shows a Material 3 date picker whose OK button copies the chosen day into the view model and
 * then closes the picker through it.
 */
package app.core2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState

/** The event's date in the type step's sheet; OK stores the chosen day and closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDateTimePicker(viewModel: EventCreateViewModel, state: EventStepsState) {
    val pickerState = rememberDatePickerState()
    Column {
        DatePicker(state = pickerState)
        // With no day picked, selectedDateMillis is null, so setDate is skipped but the picker
        // still closes. OK only works while showDateTimePickerState holds.
        TextButton(onClick = {
            pickerState.selectedDateMillis?.let(viewModel::setDate)
            viewModel.onDateTimePickerDismissed()
        }, enabled = state.showDateTimePickerState) { Text(stringResource(android.R.string.ok)) }
    }
}
