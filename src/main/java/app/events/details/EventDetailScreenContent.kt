package app.events.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Intent
import app.events.screens.NavigateToShareEventScreen
import app.geo.ReverseGeocodingMapView
import app.events.screens.ShowConfirmationDialog
import app.navigation5.DialogInfo
import app.ui3.AppButton
import app.ui3.appColors
import app.ui3.appFontFamily
import coil.compose.AsyncImage
import com.stripe.android.paymentsheet.rememberPaymentSheet
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize

/*
 * The event details screen of the event graph: the event's covers, title, date, start and duration
 * (the countdown within the last day), place, owner and about, and the buttons of the user's
 * status, each starting the view model's step (EventViewModelAction): attend or buy a ticket (0),
 * leave or withdraw a request (4), give up a paid place once its sheet is confirmed (4, then 6),
 * the owner deletes once the dialog is confirmed (10); the owner also opens the edit form and the
 * attendees. A visitor follows the owner; the place opens in a map app, an accepted user adds the
 * event to the calendar, and anyone shares its link or image. Written plainly because the first
 * commit's screen (EventDetailsComposablesKt.kt, excluded) draws through parts and view-model
 * members that are not in the tree.
 */
@Composable
fun EventDetailScreenContent(
    viewModel: EventDetailScreenViewModel,
    eventId: String,
    openDialog: (DialogInfo) -> Unit,
    setConfirmAction: (() -> Unit) -> Unit,
    setDismissAction: (() -> Unit) -> Unit,
    hideDialog: () -> Unit,
    close: () -> Unit,
    openTicket: (String) -> Unit,
    share: (String, String, String, String) -> Unit,
    openCheckIn: () -> Unit,
    openEdit: (String) -> Unit,
    openAttendees: (String) -> Unit,
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    val paymentSheet = rememberPaymentSheet { result ->
        viewModel.onPaymentSheetResult(result) { message -> openDialog(DialogInfo(message, null, null, null)) }
    }
    // Sets the event id, loads the event and handles the view model's one-off events; a bought
    // ticket opens the ticket screen, the owner's main button the check-in scan.
    LaunchedEffect(eventId) {
        observeEventDetailsEvents(
            viewModel, eventId, openDialog, context, setConfirmAction, setDismissAction, hideDialog,
            openTicket, { }, close, share, state, paymentSheet, { openCheckIn() },
        )
    }
    val information = state.value.information
    Column(
        modifier = Modifier.fillMaxSize().background(appColors().background)
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (information == null) {
            if (state.value.isLoading) CircularProgressIndicator()
            return@Column
        }
        // The covers slide on as their progress bars fill (the view model's advance).
        if (state.value.doWeHaveCoverImages) {
            Box(Modifier.fillMaxWidth().height(240.dp).clip(RoundedCornerShape(12.dp))) {
                AsyncImage(
                    model = information.fileInformationResponseModels.getOrNull(state.value.currentShowingCoverIndex)?.url,
                    contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
                )
                if (state.value.maximumCoverIndex > 0) {
                    renderProgressSteps(Modifier.padding(8.dp), state.value, viewModel::advance)
                }
            }
        }
        Text(information.title, color = appColors().title, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
        renderEventDetails(information)
        // The countdown to the start runs within the last 24 hours (CountdownTimer).
        if (information.eventTimeState == EventTimeState.LESS_THAN_24_HOURS_LEFT) {
            renderEventStats(information)
        }
        val place = state.value.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.firstOrNull()
        if (place != null) {
            ReverseGeocodingMapView("${information.lat},${information.lng}", Modifier.fillMaxWidth().height(240.dp))
            Text(place.name, color = appColors().title, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
            Text(place.formattedAddressLines.joinToString(", "), color = appColors().caption, fontSize = 16.sp, fontFamily = appFontFamily)
        }
        // The place opens in a geo app or in Waze (NavigationIntentAction 0 and 1).
        if (information.lat != null && information.lng != null) {
            Text(stringResource(2131951914), color = appColors().caption, fontSize = 16.sp, fontFamily = appFontFamily)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(stringResource(2131951901), stringResource(R.string.open_in_waze)).forEachIndexed { id, text ->
                    AppButton(
                        modifier = Modifier.weight(1f), size = ButtonSize.SMALL,
                        contentColor = ButtonContentColor.BLUE, backgroundColor = ButtonBackgroundColor.BLUE10,
                        text = text, onClick = { NavigationIntentAction(context, viewModel, id).invoke() },
                    )
                }
            }
        }
        Text("@${information.userInformationResponseModel.username}", color = appColors().caption, fontSize = 14.sp)
        // A visitor follows the owner (SyncEventNoteCoroutine, action 9); the reload hides the button.
        if (information.userStatus != UserStatusType.OWNER && !information.isFollow) {
            AppButton(
                modifier = Modifier.fillMaxWidth(), size = ButtonSize.SMALL,
                enabled = state.value.followButtonIsEnabled, isLoading = state.value.followButtonIsLoading,
                contentColor = ButtonContentColor.BLUE, backgroundColor = ButtonBackgroundColor.BLUE10,
                text = stringResource(R.string.follow), onClick = { EventViewModelAction(viewModel, 9).invoke() },
            )
        }
        information.price?.takeIf { information.type == EventType.PAID }?.let {
            Text("$it ${information.currency}", color = appColors().title, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
        Text(information.about, color = appColors().content, fontSize = 16.sp)

        val status = information.userStatus
        val timeState = information.eventTimeState
        // The main button's label by status, else by event type; the owner's only within the last 24 hours.
        val mainText = when (status) {
            UserStatusType.OWNER -> if (timeState == EventTimeState.LESS_THAN_24_HOURS_LEFT) stringResource(2131951746) else null
            UserStatusType.PENDING -> stringResource(2131952234)
            UserStatusType.ACCEPTED -> stringResource(2131952258)
            UserStatusType.REMOVED -> stringResource(2131952833)
            else -> when (information.type) {
                EventType.PAID -> stringResource(2131951788)
                EventType.GROUP_EVENT -> stringResource(2131952235)
                EventType.PUBLIC_EVENT -> stringResource(2131951936)
                else -> null
            }
        }
        val isFull = status != UserStatusType.OWNER && status != UserStatusType.ACCEPTED &&
            information.maxCapacity?.let { information.users.size >= it } ?: false
        val mainEnabled = status != UserStatusType.PENDING && status != UserStatusType.REMOVED &&
            timeState != EventTimeState.FINISHED && timeState != EventTimeState.IN_PROGRESS && !isFull
        if (mainText != null) {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = state.value.isActionButtonEnabled && mainEnabled,
                contentColor = ButtonContentColor.NEUTRAL0, backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                text = mainText, isLoading = state.value.isActionButtonLoading,
                onClick = { EventViewModelAction(viewModel, 0).invoke() },
            )
        }
        // Pending and accepted users step back: a paid place is given up, anything else left.
        val secondaryText = when (status) {
            UserStatusType.PENDING -> stringResource(2131951724)
            UserStatusType.ACCEPTED -> stringResource(2131951940)
            else -> null
        }
        if (secondaryText != null && timeState != EventTimeState.FINISHED) {
            val paid = status == UserStatusType.ACCEPTED && information.type == EventType.PAID
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = if (paid) state.value.isConfirmCancellationButtonEnabled else state.value.isActionButtonEnabled,
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = secondaryText,
                isLoading = paid && state.value.isConfirmCancellationButtonLoading,
                onClick = { EventViewModelAction(viewModel, 4).invoke() },
            )
        }
        // An accepted user of an event that is not paid adds it to the calendar.
        if (status == UserStatusType.ACCEPTED && information.type != EventType.PAID) {
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(R.string.add_to_calendar), onClick = { CalendarEventAction(context, information, 0).invoke() },
            )
        }
        // The first commit's share options: the event's link through the system chooser (0), or
        // its cover, title, date and address to the share-as-image screen (1), which needs all four.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppButton(
                modifier = Modifier.weight(1f), size = ButtonSize.SMALL,
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(2131952254),
                onClick = {
                    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://api.events.example/api/ios/event-detail?slug=" + information.slug)
                    context.startActivity(Intent.createChooser(intent, context.getString(2131952254)))
                },
            )
            AppButton(
                modifier = Modifier.weight(1f), size = ButtonSize.SMALL,
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(2131952253),
                onClick = {
                    val image = information.fileInformationResponseModels.firstOrNull()?.url
                    if (image != null && place != null) {
                        viewModel.sendEvent(NavigateToShareEventScreen(image, information.title, information.startDateTime, place.formattedAddressLines.joinToString(", ")))
                    }
                },
            )
        }
        // A paid place is given up once confirmed here (JoinStatusSuspend opens it); dismissing keeps it.
        if (state.value.showConfirmCancellationBottomSheet) {
            val dismiss = { viewModel.emit(viewModel.uiState.value.copy(showConfirmCancellationBottomSheet = false)) }
            ModalBottomSheet(onDismissRequest = dismiss, containerColor = appColors().sheetBackground, dragHandle = null) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        contentColor = ButtonContentColor.NEUTRAL0, backgroundColor = ButtonBackgroundColor.NEUTRAL10,
                        text = stringResource(2131951940), onClick = { dismiss(); EventViewModelAction(viewModel, 6).invoke() },
                    )
                    AppButton(
                        modifier = Modifier.fillMaxWidth(),
                        contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                        text = stringResource(2131951724), onClick = dismiss,
                    )
                }
            }
        }
        if (status == UserStatusType.OWNER) {
            // The first commit's owner options: edit (an unfinished event) and delete, and the attendees.
            if (timeState != EventTimeState.FINISHED) {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                    text = stringResource(2131951823), onClick = { openEdit(information.id.toString()) },
                )
            }
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(R.string.attendees_members), onClick = { openAttendees(information.slug) },
            )
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.value.deletingEventIsLoading,
                contentColor = ButtonContentColor.NEUTRAL10, backgroundColor = ButtonBackgroundColor.NEUTRAL1,
                text = stringResource(2131951811), isLoading = state.value.deletingEventIsLoading,
                onClick = { viewModel.sendEvent(ShowConfirmationDialog { EventViewModelAction(viewModel, 10).invoke() }) },
            )
        }
    }
}
