/*
 * Renders the event details screen and its parts: a screen composable, a bottom action bar, a map
 * card, an image tile, a counter tile and three bordered message rows. The screen collects the
 * view model's state and keeps saveable flags for the event-options, report and info sheets. It
 * creates a Stripe payment sheet and starts one coroutine that observes view-model events. It then
 * shows a loading indicator, or the content under swipe-to-refresh with the action bar on top and
 * an optional processing overlay. The action bar writes its measured pixel height into state that
 * the screen hands to the content. Button clicks are forwarded to view-model methods.
 */
package app.events.details

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.mapbox.geojson.Point
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.rememberPaymentSheet
import dimensions.nonScaledSp
import dimensions.pxToDp
import events.EventImage
import app.entity.EventInformationViewEntity
import app.ui3.appFontFamily
import location.GeoLocation
import map.EventMap
import map.MapMarker
import map.rememberMapViewportState
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import sheets.SheetOption
import sheets.SheetOptions
import app.events.screens.EventDetailScreenState
import app.ui3.AppButton
import theme.LoadingIndicator
import theme.OptionsBottomSheet
import theme.actionBarDecoration
import app.ui3.appColors
import theme.infoIconSize
import java.util.Locale

/**
 * Size in dp of the circular image and of the counter overlay in renderLabeledRow.
 */
private const val iconSize = 40f
/**
 * Used by renderAvatar as the maximum width in dp of its tile.
 */
private const val topOffset = 117f
/**
 * Used by renderAvatar as the fixed height in dp of both the tile and the image inside it.
 */
private const val maxHeight = 175f
/**
 * Used by renderAvatar as the corner radius in dp for clipping both the tile and the image.
 */
private const val padding = 10f

/**
 * Bottom action bar for the event. It reads the view model's state itself and derives the button's
 * label, icon, colours and enabled flag from the user's status, the event type and the time state.
 * Paid events get a price column with the button at the end. Other events get the button followed
 * by calendar and secondary actions that fade in and out. The main button always calls
 * viewModel.onEventActionClick.
 */
@Composable
fun renderEventActions(
    modifier: Modifier,
    viewModel: EventDetailsScreenViewModel,
) {
    // Passed on to EventCalendarAction.
    val context = LocalContext.current
    // Collected as state so the bar recomposes on each emission. isActionEnabled and
    // isActionLoading are read from eventState.value at the button, so they follow the latest
    // state.
    val eventState = viewModel.state.collectAsState()
    // While information is null nothing is emitted, not even the divider, so the bar takes no
    // space.
    val eventInfo = eventState.value.information ?: return
    val currentRelationshipStatus = eventInfo.userStatus
    // isAcceptedOrPending controls the secondary action's visibility. isAccepted controls the
    // calendar action and the button size.
    val isAcceptedOrPending = currentRelationshipStatus == UserStatusType.ACCEPTED ||
            currentRelationshipStatus == UserStatusType.PENDING
    val isAccepted = currentRelationshipStatus == UserStatusType.ACCEPTED
    val eventType = eventInfo.type
    val eventRelationshipState = eventInfo.eventTimeState
    // An owner gets a label only in the LESS_THAN_24_HOURS_LEFT state. For example, an owner in
    // any other time state gets null, and no main button is drawn. Statuses outside the four
    // listed fall back to the event type, and a type other than PAID, GROUP_EVENT or PUBLIC_EVENT
    // also gives null.
    val textForAction = when (currentRelationshipStatus) {
        UserStatusType.OWNER ->
            if (eventRelationshipState == EventTimeState.LESS_THAN_24_HOURS_LEFT) stringResource(2131951746) else null
        UserStatusType.PENDING -> stringResource(2131952234)
        UserStatusType.ACCEPTED -> stringResource(2131952258)
        UserStatusType.REMOVED -> stringResource(2131952833)
        else -> when (eventType) {
            EventType.PAID -> stringResource(2131951788)
            EventType.GROUP_EVENT -> stringResource(2131952235)
            EventType.PUBLIC_EVENT -> stringResource(2131951936)
            else -> null
        }
    }
    // Set under the same condition that gives an owner a label, so whenever an owner's button
    // appears it has a left icon, and no other status ever gets one.
    val actionIcon: Int? = if (currentRelationshipStatus == UserStatusType.OWNER &&
        eventRelationshipState == EventTimeState.LESS_THAN_24_HOURS_LEFT
    ) 2131230987 else null
    // Only PENDING and ACCEPTED get secondary text. Those are the only statuses for which
    // SecondaryEventAction is made visible, so it never receives null while shown.
    val secondaryText = when (currentRelationshipStatus) {
        UserStatusType.OWNER -> null
        UserStatusType.PENDING -> stringResource(2131951724)
        UserStatusType.ACCEPTED -> stringResource(2131951940)
        UserStatusType.REMOVED -> null
        else -> null
    }
    // Null only for an owner outside the 24-hour state, the same case where the label is null.
    // Statuses not listed get NEUTRAL10.
    val buttonBackgroundColor = when (currentRelationshipStatus) {
        UserStatusType.OWNER ->
            if (eventRelationshipState == EventTimeState.LESS_THAN_24_HOURS_LEFT) ButtonBackgroundColor.NEUTRAL10 else null
        UserStatusType.PENDING -> ButtonBackgroundColor.NEUTRAL1
        UserStatusType.ACCEPTED -> ButtonBackgroundColor.NEUTRAL1
        UserStatusType.REMOVED -> ButtonBackgroundColor.NEUTRAL1
        else -> ButtonBackgroundColor.NEUTRAL10
    }
    // Pairs with the background: NEUTRAL0 content on NEUTRAL10 for owners and unlisted statuses,
    // NEUTRAL10 content on NEUTRAL1 for pending, accepted and removed users.
    val buttonContentColor = when (currentRelationshipStatus) {
        UserStatusType.OWNER ->
            if (eventRelationshipState == EventTimeState.LESS_THAN_24_HOURS_LEFT) ButtonContentColor.NEUTRAL0 else null
        UserStatusType.PENDING -> ButtonContentColor.NEUTRAL10
        UserStatusType.ACCEPTED -> ButtonContentColor.NEUTRAL10
        UserStatusType.REMOVED -> ButtonContentColor.NEUTRAL10
        else -> ButtonContentColor.NEUTRAL0
    }
    val maxCapacity = eventInfo.maxCapacity
    // A null maxCapacity means the event is never treated as full. Otherwise it is full once the
    // number of users reaches the capacity, so 10 users with a capacity of 10 is full; the owner and
    // accepted users keep their action on a full event.
    val isEventFull = currentRelationshipStatus != UserStatusType.OWNER &&
            currentRelationshipStatus != UserStatusType.ACCEPTED &&
            maxCapacity != null && eventInfo.users.size >= maxCapacity
    // This does not hide the button; it only feeds its enabled flag. For example, a PENDING user
    // still sees the pending label, but the button is disabled, and so is any button on a full,
    // finished or in-progress event.
    val showEventAction = currentRelationshipStatus != UserStatusType.PENDING &&
            currentRelationshipStatus != UserStatusType.REMOVED &&
            eventRelationshipState != EventTimeState.FINISHED &&
            eventRelationshipState != EventTimeState.IN_PROGRESS &&
            !isEventFull
    // The caller's modifier comes first, so its alignment and height measurement wrap the
    // decoration, divider and row.
    Column(
        modifier = modifier
            .actionBarDecoration()
            .background(appColors().background)
            .fillMaxWidth()
    ) {
        // A 1dp line in the border colour across the top edge of the bar.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = appColors().border,
        )
        // Paid events show a caption and a price at the start, and the button is left unweighted
        // so it keeps its own width. The other branch has no price and tighter vertical padding.
        if (eventType == EventType.PAID) {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(2131952773),
                        color = appColors().title,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                    )
                    // A null price shows a fixed string. Otherwise the price is formatted with the
                    // device's default locale into a format string whose only argument is the
                    // price.
                    val price = eventInfo.price
                    val priceText = if (price == null) {
                        stringResource(2131952791)
                    } else {
                        String.format(Locale.getDefault(), stringResource(2131952816), price)
                    }
                    Text(
                        text = priceText,
                        modifier = Modifier.padding(top = 4.dp),
                        color = appColors().title,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
                // The weighted spacer takes all free width, pushing the button to the end of the
                // row.
                Spacer(Modifier.weight(1f))
                // The button is drawn only when the label and both colours are non-null. An owner
                // outside the 24-hour state fails all three checks, so the row shows only the
                // price.
                if (textForAction != null) {
                    if (buttonContentColor != null) {
                        if (buttonBackgroundColor != null) {
                            // Accepted users get the SMALL size, everyone else LARGE. The button
                            // is enabled only when the view model allows it and showEventAction is
                            // true.
                            AppButton(
                                modifier = Modifier,
                                size = if (isAccepted) ButtonSize.SMALL else ButtonSize.LARGE,
                                enabled = eventState.value.isActionEnabled && showEventAction,
                                style = if (actionIcon != null) ButtonStyle.INCLUDE_LEFT_ICON else ButtonStyle.JUST_TEXT,
                                contentColor = buttonContentColor,
                                backgroundColor = buttonBackgroundColor,
                                leftIcon = if (actionIcon != null) painterResource(actionIcon) else null,
                                text = textForAction,
                                isLoading = eventState.value.isActionLoading,
                                onClick = { viewModel.onEventActionClick() },
                            )
                        }
                    }
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (textForAction != null) {
                    if (buttonContentColor != null) {
                        if (buttonBackgroundColor != null) {
                            // Weighted 0.7f within the row that it shares with the calendar and
                            // secondary actions. The same three null checks as in the paid branch
                            // decide whether it appears.
                            AppButton(
                                modifier = Modifier.weight(0.7f),
                                size = if (isAccepted) ButtonSize.SMALL else ButtonSize.LARGE,
                                enabled = eventState.value.isActionEnabled && showEventAction,
                                style = if (actionIcon != null) ButtonStyle.INCLUDE_LEFT_ICON else ButtonStyle.JUST_TEXT,
                                contentColor = buttonContentColor,
                                backgroundColor = buttonBackgroundColor,
                                leftIcon = if (actionIcon != null) painterResource(actionIcon) else null,
                                text = textForAction,
                                isLoading = eventState.value.isActionLoading,
                                onClick = { viewModel.onEventActionClick() },
                            )
                        }
                    }
                }
                // Fades over 500 ms as the status becomes or stops being ACCEPTED. It receives the
                // context and the state so it can act on the event's information.
                AnimatedVisibility(
                    visible = isAccepted,
                    enter = fadeIn(tween(durationMillis = 500)),
                    exit = fadeOut(tween(durationMillis = 500)),
                ) {
                    EventCalendarAction(isAccepted, eventInfo, context, eventState)
                }
                // Shown for ACCEPTED and PENDING users, with the same 500 ms fades, and passes
                // isAccepted so the action can differ between the two.
                AnimatedVisibility(
                    visible = isAcceptedOrPending,
                    enter = fadeIn(tween(durationMillis = 500)),
                    exit = fadeOut(tween(durationMillis = 500)),
                ) {
                    SecondaryEventAction(secondaryText, viewModel, eventState, isAccepted)
                }
            }
        }
    }
}

/**
 * Draws a circular image loaded by Coil, using label as the image model, with a fallback painter
 * if loading fails. When value is non-null, a circle in the overlay colour is stacked on top
 * showing "+" followed by value, so "3" reads "+3". A 2dp ring in the background colour is drawn
 * around the caller's modifier.
 */
@Composable
fun renderLabeledRow(
    modifier: Modifier,
    label: String,
    value: String?,
) {
    Box(
        modifier = modifier.border(2.dp, appColors().background, CircleShape)
    ) {
        AsyncImage(
            model = label,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(iconSize.dp)
                .clip(CircleShape),
            error = painterResource(2131231110),
            contentScale = ContentScale.Crop,
        )
        if (value != null) {
            // Overlay showing how many more entries are hidden behind this one
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(iconSize.dp)
                    .clip(CircleShape)
                    .background(appColors().overlay)
            ) {
                // Uses the background colour so the text stands out against the overlay circle,
                // and a size from nonScaledSp(10) rather than plain sp.
                Text(
                    text = "+$value",
                    modifier = Modifier.align(Alignment.Center),
                    color = appColors().background,
                    fontSize = nonScaledSp(10),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * A single centred string inside a rounded 12dp bordered card. The padding applied before the
 * border leaves 16dp above the card; the padding applied after it gives 16dp inside.
 */
@Composable
fun renderSectionHeader() {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2131952771),
            color = appColors().content,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * The same bordered card as renderSectionHeader, with an info-sized icon before the text and an
 * 8dp gap between them.
 */
@Composable
fun renderEmptyState() {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131230898),
            contentDescription = null,
            modifier = Modifier.infoIconSize(),
            tint = appColors().content,
        )
        Text(
            text = stringResource(2131951934),
            modifier = Modifier.padding(start = 8.dp),
            color = appColors().content,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Entry composable for the event details screen. It wires navigation and dialog callbacks into a
 * one-time event observer and into the content. It shows the options, report and info sheets from
 * local flags, and a further sheet from the view model's isSheetVisible. It layers the loading
 * indicator, the refreshable content, the bottom action bar and the processing overlay inside one
 * full-size box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDetailsScreen(
    modifier: Modifier = Modifier,
    incomingEventId: String,
    viewModel: EventDetailsScreenViewModel,
    setBottomBarVisibility: @Composable (Boolean) -> Unit,
    openDialogScreen: (String) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (String) -> Unit,
    openPhotoViewerScreen: (String) -> Unit,
    navigateToEditEventScreen: (String) -> Unit,
    popBackStack: () -> Unit,
    openOthersProfileHomeScreen: (String) -> Unit,
    openAttendeesScreen: (String) -> Unit,
    openCheckInScreen: () -> Unit,
    openTicketInformationScreen: (String) -> Unit,
    openShareEventScreen: (String, String, String) -> Unit,
) {
    val context = LocalContext.current
    val eventSurfaceState = viewModel.state.collectAsState()
    // rememberSaveable keeps these flags across configuration changes, so an open sheet reopens
    // after recreation.
    val showEventOptions = rememberSaveable { mutableStateOf(false) }
    val showReportOptions = rememberSaveable { mutableStateOf(false) }
    val showInfoSheet = rememberSaveable { mutableStateOf(false) }
    // Height of the bottom action bar in pixels
    val bottomBarHeight = rememberSaveable { mutableIntStateOf(0) }

    // Always enabled, so every system back press goes to popBackStack instead of the default
    // handling.
    BackHandler(enabled = true) { popBackStack() }

    // Adapts the payment callback and passes showSnackBar along, so the view model can report the
    // outcome to the user.
    fun onPaymentSheetResult(result: PaymentSheetResult) {
        viewModel.onPaymentSheetResult(result, showSnackBar)
    }

    // Registers the result callback with the payment sheet. The sheet is handed to the observer
    // below, which is where it can be presented.
    val paymentSheet = rememberPaymentSheet(PaymentSheetResultCallback(::onPaymentSheetResult))

    // Called on every recomposition with true, so the host bottom bar stays shown while this
    // screen is composed.
    setBottomBarVisibility(true)

    // Keyed on Unit, so the observer starts once when the screen enters composition and is
    // cancelled when it leaves. A new incomingEventId on the same instance does not restart it.
    LaunchedEffect(Unit) {
        observeEventDetailsEvents(
            viewModel,
            incomingEventId,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar,
            openTicketInformationScreen,
            openCheckInScreen,
            openShareEventScreen,
            eventSurfaceState,
            paymentSheet,
        )
    }

    // Option 0 is offered only when the event is not FINISHED; option 1 is always offered. For
    // example, a finished event shows one option. If information is null, eventTimeState is null,
    // which is not FINISHED, so both options appear.
    if (showEventOptions.value) {
        val eventTimeState = eventSurfaceState.value.information?.eventTimeState
        val options = ArrayList<SheetOption>()
        if (eventTimeState != EventTimeState.FINISHED) {
            options.add(SheetOption(0, 2131951823, 2131230992))
        }
        options.add(SheetOption(1, 2131951811, 2131230928))
        OptionsBottomSheet(
            options = SheetOptions(options),
            onOptionSelected = { option ->
                showEventOptions.value = false
                viewModel.onEventOptionSelected(option, eventSurfaceState.value, navigateToEditEventScreen)
            },
            onDismiss = { showEventOptions.value = false },
        )
    }
    // Two fixed report options with ids 0 and 1 that share one icon. Selecting either closes the
    // sheet and passes the context to the view model.
    if (showReportOptions.value) {
        val options = listOf(
            SheetOption(0, 2131952254, 2131231111),
            SheetOption(1, 2131952253, 2131231111),
        )
        OptionsBottomSheet(
            options = SheetOptions(options),
            onOptionSelected = { option ->
                showReportOptions.value = false
                viewModel.onReportOptionSelected(context, option)
            },
            onDismiss = { showReportOptions.value = false },
        )
    }
    if (showInfoSheet.value) {
        // Opens fully expanded with no drag handle. It closes on an outside tap or swipe, or
        // through the content's onDismiss.
        ModalBottomSheet(
            onDismissRequest = { showInfoSheet.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            containerColor = appColors().sheetBackground,
            dragHandle = null,
        ) {
            EventInfoSheetContent(onDismiss = { showInfoSheet.value = false })
        }
    }
    // Unlike the other sheets, visibility lives in the view model's state, so dismissing must go
    // through dismissBottomSheet for the sheet to close.
    if (eventSurfaceState.value.isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.dismissBottomSheet() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            containerColor = appColors().sheetBackground,
            dragHandle = null,
        ) {
            EventBottomSheetContent(viewModel, false, eventSurfaceState)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
    ) {
        // While loading, the indicator replaces the content and the action bar, and the processing
        // overlay is not shown.
        if (eventSurfaceState.value.isLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(appColors().background),
                isOverlay = false,
            )
        } else {
            // When loading has finished but information is still null, only the background is
            // drawn, plus the processing overlay if it is active.
            val eventInfo = eventSurfaceState.value.information
            if (eventInfo != null) {
                // The refresh state is rebuilt from isRefreshing on each recomposition, so the
                // spinner follows the view model. Pulling down calls refresh.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(eventSurfaceState.value.isRefreshing),
                    onRefresh = { viewModel.refresh() },
                    modifier = Modifier,
                ) {
                    // Receives the height state written by the action bar, and the three sheet
                    // flags as mutable holders, so the content can open the sheets by setting
                    // them.
                    EventDetailsContent(
                        bottomBarHeight,
                        eventInfo,
                        openOthersProfileHomeScreen,
                        openAttendeesScreen,
                        openPhotoViewerScreen,
                        viewModel,
                        eventSurfaceState,
                        popBackStack,
                        showEventOptions,
                        showReportOptions,
                        context,
                        showInfoSheet,
                    )
                }
                // Drawn after the content, so it sits on top at the bottom edge. For finished
                // events there is no bar, and bottomBarHeight keeps its last measured value, or 0
                // if it was never measured.
                if (eventInfo.eventTimeState != EventTimeState.FINISHED) {
                    renderEventActions(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onGloballyPositioned { bottomBarHeight.intValue = it.size.height },
                        viewModel = viewModel,
                    )
                }
            }
            // Drawn last, so it covers both the content and the action bar.
            if (eventSurfaceState.value.isProcessing) {
                // Blocks touches on the content while processing
                LoadingIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(appColors().scrim)
                        .pointerInput(Unit) { detectTapGestures { } },
                    isOverlay = true,
                )
            }
        }
    }
}

/**
 * A location card with a static map and a centred marker, the place name and its joined address
 * lines, followed by a note and two equal-width buttons. The buttons call viewModel.openInMaps and
 * viewModel.copyAddress with the context.
 */
@Composable
fun renderLocationMap(
    context: Context,
    viewModel: EventDetailsScreenViewModel,
    geoLocation: GeoLocation
) {
    // Point.fromLngLat takes longitude first, the GeoJSON order, so the arguments are reversed
    // from the usual latitude-longitude order.
    val point = Point.fromLngLat(geoLocation.coordinate.longitude, geoLocation.coordinate.latitude)
    val mapViewportState = rememberMapViewportState(point)

    Column(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // Clipping and the border use the same 12dp shape, so the map's corners are cut to match
        // the border.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
        ) {
            Box(
                modifier = Modifier
                    .height(240.dp)
                    .fillMaxWidth()
            ) {
                // Scrolling and zooming are off and every handler is empty, so the map acts as a
                // fixed preview.
                EventMap(
                    modifier = Modifier
                        .height(240.dp)
                        .fillMaxSize(),
                    viewportState = mapViewportState,
                    scrollEnabled = false,
                    zoomEnabled = false,
                    onMapClick = {},
                    onMapLongClick = {},
                    onCameraMoved = {},
                )
                // Placed at the centre of the 240dp box as an overlay, not at a map coordinate.
                MapMarker(
                    modifier = Modifier.align(Alignment.Center),
                    isSelected = false,
                    onClick = {},
                )
            }
            Text(
                text = geoLocation.name,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth(),
                color = appColors().title,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
            )
            // Address lines are joined with ", ". An empty list gives an empty line of text.
            Text(
                text = geoLocation.formattedAddressLines.joinToString(", "),
                modifier = Modifier
                    .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                color = appColors().caption,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        }
        Text(
            text = stringResource(2131951914),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = appColors().caption,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
        )
        // Each button has weight 1, so they split the row equally; the second one has a 16dp start
        // gap.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                size = ButtonSize.SMALL,
                enabled = true,
                style = ButtonStyle.JUST_TEXT,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.BLUE10,
                strokeColor = ButtonStrokeColor.NON,
                text = stringResource(2131951901),
                onClick = { viewModel.openInMaps(context) },
            )
            AppButton(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                size = ButtonSize.SMALL,
                enabled = true,
                style = ButtonStyle.JUST_TEXT,
                contentColor = ButtonContentColor.BLUE,
                backgroundColor = ButtonBackgroundColor.BLUE10,
                strokeColor = ButtonStrokeColor.NON,
                text = stringResource(2131952808),
                onClick = { viewModel.copyAddress(context) },
            )
        }
    }
}

/**
 * A rounded, clickable image tile that is at most topOffset dp wide and maxHeight dp tall. A tap
 * passes the same avatar back through navigateToAvatar. The image comes from localUri when isLocal
 * is true, otherwise from remoteUrl, with a fallback painter if loading fails.
 */
@Composable
fun renderAvatar(
    modifier: Modifier,
    avatar: EventImage,
    navigateToAvatar: (EventImage) -> Unit
) {
    // The tile is clipped before the clickable modifier, so the ripple, tinted with the title
    // colour, stays inside the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(padding.dp))
            .widthIn(max = topOffset.dp)
            .height(maxHeight.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().title),
                onClick = { navigateToAvatar(avatar) },
            ),
    ) {
        AsyncImage(
            model = if (avatar.isLocal) avatar.localUri else avatar.remoteUrl,
            contentDescription = null,
            modifier = Modifier
                .height(maxHeight.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(padding.dp)),
            error = painterResource(2131231109),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * The same bordered, centred card as renderSectionHeader, showing a different string.
 */
@Composable
fun renderNoResults() {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(1.dp, appColors().border, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2131952223),
            color = appColors().content,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
        )
    }
}
