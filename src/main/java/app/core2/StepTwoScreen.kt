/*
 * Renders step two of three in event creation, where the user picks one of three event types and
 * can open a date-time picker sheet. The view model's store is collected as Compose state, and the
 * layout reads it for the selection highlight, the sheet's visibility, button enablement and the
 * loading spinner. A single effect collects the view model's events and answers them in one of
 * three ways: it writes modified copies of the store back through emit, it navigates, or it shows
 * a toast. User actions only call view-model methods, so the screen changes when the store
 * changes, not when the callbacks run. A helper at the end reads a BufferedReader into one string.
 */
package app.core2

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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
import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.event.create.NavigateBackEvent
import app.events.EventTypeInformationViewEntity
import app.ui3.AppFontFamily
import app.ui3.AppButton
import app.ui3.EventTypeItem
import app.ui3.appColors
import app.ui3.bottomInsetPadding
import app.ui3.topInsetPadding
import java.io.BufferedReader
import java.io.StringWriter
import java.util.Locale
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * The ModalBottomSheet and rememberModalBottomSheetState used below require the
 * ExperimentalMaterial3Api opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepTwoScreen(
    viewModel: EventCreateViewModel,
    navigateBackToStepOneScreen: () -> Unit,
    navigateToStepThreeScreen: () -> Unit,
) {
    val context = LocalContext.current


    // The delegated state triggers recomposition on each store emission, and every read of
    // stepTwoState gives the latest collected value.
    val stepTwoState by viewModel.store.collectAsState()


    // Keying on Unit starts the collection once, when the screen enters composition. Recomposition
    // never restarts it, and leaving composition cancels it together with its navigation calls.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collect { message ->
            val currentState = viewModel.store.value


            // Each branch copies store.value read at the moment the message arrives, not the
            // composed stepTwoState. Two quick messages therefore build on each other instead of
            // overwriting one another from a stale snapshot.
            when (message) {
                is EventCreateViewModel.EffectMessage.SetDateTimePickerState -> {
                    // Only the one field named by the message is replaced; every other field of
                    // the state carries over unchanged.
                    viewModel.emit(
                        currentState.copy(showDateTimePickerState = message.showDatePickerState))

                }

                is EventCreateViewModel.EffectMessage.OpenAsAGuestSwitchValueChanged -> {
                    viewModel.emit(
                        currentState.copy(isCreatedAsAGuest = message.isCreatedAsAGuest))

                }

                is EventCreateViewModel.EffectMessage.SetSelectedEventType -> {
                    viewModel.emit(
                        currentState.copy(selectedEventType = message.eventType))

                }

                // Going back to step one does not call saveStepTwoData, unlike the forward branch
                // below.
                EventCreateViewModel.EffectMessage.NavigateBackToStepOneScreen -> navigateBackToStepOneScreen()

                // Both messages save step two data and then open step three, and the save call
                // always comes before the navigation call.
                NavigateBackEvent, EventCreateViewModel.EffectMessage.NavigateToStepThreeScreen -> {
                    viewModel.saveStepTwoData()
                    navigateToStepThreeScreen()
                }

                is EventCreateViewModel.EffectMessage.ShowSnackBar -> Toast.makeText(
                    context,
                    message.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // rememberSaveable keeps the value across configuration changes, and starting at 0 lets the
    // bar animate from empty to full on first entry. After a restore the saved value is already
    // 1f, so the animation does not replay.
    val firstProgress = rememberSaveable { mutableFloatStateOf(0f) }
    val firstProgressAnimated by animateFloatAsState(targetValue = firstProgress.floatValue)
    val secondProgress = rememberSaveable { mutableFloatStateOf(0f) }
    val secondProgressAnimated by animateFloatAsState(targetValue = secondProgress.floatValue)

    // Fills the progress bars of the first two steps
    LaunchedEffect(firstProgress, secondProgress) {
        // The keys are the remembered state holders, which stay the same object across
        // recompositions, so this runs only when the screen enters composition. Writing 1f again
        // when the value is already 1f changes nothing.
        firstProgress.floatValue = 1f
        secondProgress.floatValue = 1f
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background, RectangleShape)
    ) {
        // The sheet stays composed while the flag is true. Dismissing it only calls
        // onDateTimePickerDismissed, so it closes only once the store clears
        // showDateTimePickerState.
        if (stepTwoState.showDateTimePickerState) {
            ModalBottomSheet(
                onDismissRequest = { viewModel.onDateTimePickerDismissed() },
                sheetState = rememberModalBottomSheetState(),
                shape = RoundedCornerShape(
                    topStart = 13.dp,
                    topEnd = 13.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                containerColor = appColors().bottomSheetBackground,
            ) {
                EventDateTimePicker(viewModel = viewModel, state = stepTwoState)
            }
        }

        // The inset paddings keep the header and the bottom buttons clear of the status and
        // navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .topInsetPadding()
                .bottomInsetPadding()
        ) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.create_event),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.select_event_type),
                    color = appColors().primaryText,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.create_event_type),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            // The list is rebuilt on every recomposition, and its order sets the on-screen order:
            // group, public, then paid.
            val eventTypesState =
                listOf(
                    EventTypeInformationViewEntity(
                        type = EventType.GROUP_EVENT,
                        titleResource = R.string.event_group_event,
                        descriptionResource = R.string.groupEvent_description,
                        iconResource = R.drawable.icon_group
                    ),
                    EventTypeInformationViewEntity(
                        type = EventType.PUBLIC_EVENT,
                        titleResource = R.string.event_public_event,
                        descriptionResource = R.string.privateEvent_description,
                        iconResource = R.drawable.icon_privacy
                    ),
                    EventTypeInformationViewEntity(
                        type = EventType.PAID,
                        titleResource = R.string.event_paid_event,
                        descriptionResource = R.string.event_payment_is_required_in_order_to_attend_the_event,
                        iconResource = R.drawable.icon_paid
                    )
                )

            // An item is highlighted when stepTwoState.selectedEventType equals that entry.
            // Tapping only reports the entry to the view model, so the highlight moves only after
            // the store changes, and only one entry can match at a time. isEnabled is fixed to
            // true for all three items.
            for (eventType in eventTypesState) {
                EventTypeItem(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                    title = stringResource(eventType.titleResource),
                    icon = painterResource(eventType.iconResource),
                    description = stringResource(eventType.descriptionResource),
                    isSelected = stepTwoState.selectedEventType == eventType,
                    isEnabled = true,
                    onClick = { viewModel.onEventTypeSelected(eventType) }
                )
            }

            // This weighted spacer takes the leftover height, pushing the progress bars and
            // buttons to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The three bars share the width equally and stand for steps one to three. The first
            // two animate to full, and the third is fixed at 0f because step three is not reached
            // yet. With gapSize 0 and no stop indicator, the only visible separation is the middle
            // bar's 2dp horizontal padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LinearProgressIndicator(
                    progress = { firstProgressAnimated },
                    modifier = Modifier.weight(1f),
                    color = appColors().primaryText,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                LinearProgressIndicator(
                    progress = { secondProgressAnimated },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 2.dp),
                    color = appColors().primaryText,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                LinearProgressIndicator(
                    progress = { 0f },
                    modifier = Modifier.weight(1f),
                    color = appColors().primaryText,
                    trackColor = appColors().progressTrack,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }

            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons share this size, style and stroke and differ only in colours and
                // behaviour.
                val size = ButtonSize.SMALL
                val style = ButtonStyle.JUST_TEXT
                val strokeColor = ButtonStrokeColor.NON

                // Back is disabled while paidAccessIsLoading is true. Merging the two text styles
                // keeps the second decoration, so the label ends up underlined.
                AppButton(
                    modifier = Modifier,
                    size = size,
                    enabled = !stepTwoState.paidAccessIsLoading,
                    style = style,
                    contentColor = ButtonContentColor.NEUTRAL10,
                    backgroundColor = ButtonBackgroundColor.NON,
                    strokeColor = strokeColor,
                    text = stringResource(R.string.back),
                    textStyle = TextStyle(textDecoration = TextDecoration.None)
                        .merge(TextStyle(textDecoration = TextDecoration.Underline)),
                    onClick = { viewModel.onBackClicked() }
                )

                Spacer(modifier = Modifier.weight(1f))

                // The step_counter string is filled with 2 and 3, the current step and the total,
                // using the device's default locale. How they appear depends on the resource's
                // placeholders.
                Text(
                    text = String.format(Locale.getDefault(), stringResource(R.string.step_counter), 2, 3),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.weight(1f))

                // Next is enabled only once a type is selected, that is, when selectedEventType is
                // non-null. While paidAccessIsLoading is true it shows a loading state, and Back
                // is disabled at the same time.
                AppButton(
                    modifier = Modifier,
                    size = size,
                    enabled = stepTwoState.selectedEventType != null,
                    style = style,
                    contentColor = ButtonContentColor.NEUTRAL0,
                    backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                    strokeColor = strokeColor,
                    text = stringResource(R.string.next),
                    isLoading = stepTwoState.paidAccessIsLoading,
                    onClick = { viewModel.onNextClicked() }
                )
            }
        }
    }
}

/**
 * Reads the reader to its end in chunks of 8192 chars and returns everything as one string; empty
 * input returns an empty string. The reader is left open, and any IOException from read propagates
 * to the caller.
 */
fun readAllText(reader: BufferedReader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    // read returns -1 only at end of stream. Any non-negative count is written, including 0, and
    // the loop repeats until -1 comes back.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}
