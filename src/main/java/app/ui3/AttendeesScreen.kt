/*
 * Renders an event's attendees screen. The screen is a pull-to-refresh pager whose tab count
 * depends on whether the viewer is the organizer, plus list composables for checked, requested and
 * other users, each with its own empty-state message. AttendeesScreen collects the view model's
 * state and keeps the pager page and the view model's selected tab in step in both directions. It
 * also starts handleAttendeesEvents once, which sends one-off events to the navigation, dialog and
 * snackbar callbacks. The list and card composables get plain entities and report taps through
 * lambdas. OtpCodeInput lays out six OtpCodeBox fields and hands each edit to element.b by index.
 * createSourceParams turns each selection subtype into a parameter object and yields null when a
 * configuration it needs is absent.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.lannera.viwin.data.solmeNia.events.attendedUsers.AttendeesTabType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.events.attendees.AttendeesViewModel
import app.feature.details.CheckedUserInformationViewEntity
import app.feature.details.CheckedUsersViewEntity
import app.feature.labels.UserInformationViewEntity
import app.feature.labels.UsersViewEntity
import app.feature.names.RequestedUserInformationViewEntity
import app.feature.names.RequestedUsersViewEntity
import app.theme.fonts.AppTypeface
import D0.B
import D0.X
import D0.t
import D0.p
import D0.f
import D0.d
import D0.g
import D0.Z
import D0.H

/**
 * Shows a loading indicator until the state is ready, then a swipe-to-refresh pager. All
 * navigation, dialog and snackbar callbacks are forwarded unchanged to the pager content and the
 * event handler.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AttendeesScreen(
    viewModel: AttendeesViewModel,
    eventId: String,
    showBottomNavigation: @Composable (Boolean) -> Unit,
    openDialogScreen: (String) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (String) -> Unit,
    openCheckInScreen: () -> Unit,
    openOthersProfileHomeScreen: (String) -> Unit,
) {
    val context = LocalContext.current
    // Delegated collectAsState makes every emission of eventAttendeesState recompose the screen,
    // so each read of state below sees the latest value.
    val state by viewModel.eventAttendeesState.collectAsState()

    // Runs during every composition of this screen and always passes true.
    showBottomNavigation(true)

    // The camera permission state is only created here and handed to the pager content. Nothing in
    // this function asks for the permission.
    val cameraPermissionState = rememberPermissionState("android.permission.CAMERA")
    val coroutineScope = rememberCoroutineScope()

    // Number of tabs shown in the pager, survives configuration changes
    val tabCount = rememberSaveable { mutableIntStateOf(0) }
    // The pageCount lambda reads tabCount, so the pager picks up the count set by the effect
    // below. Until that effect first runs the pager has zero pages.
    val pagerState = rememberPagerState(pageCount = { tabCount.intValue })

    // A null isOrganizer counts as not organizer because of the == true check. With N tab types an
    // organizer gets N pages and anyone else N - 1. Pages map to ordinals, so the tab with the
    // highest ordinal is the one left out.
    LaunchedEffect(state.isOrganizer) {
        tabCount.intValue = if (state.isOrganizer == true) AttendeesTabType.entries.size else AttendeesTabType.entries.size - 1
    }

    // The page index is taken as the tab's ordinal, so the order of the AttendeesTabType entries
    // must match the page order.
    LaunchedEffect(state.selectedTab) {
        pagerState.animateScrollToPage(state.selectedTab.ordinal)
    }

    // settledPage changes only once a scroll or swipe has come to rest, so pages passed during
    // animateScrollToPage are not reported. If the view model answers with the tab that is already
    // selected, the effect above keeps its key and does not scroll again, which ends the round
    // trip.
    LaunchedEffect(pagerState.settledPage) {
        viewModel.onTabSelected(pagerState.settledPage)
    }

    // Keyed on Unit, so the handler starts once when the screen enters composition and is
    // cancelled when the screen leaves it.
    LaunchedEffect(Unit) {
        handleAttendeesEvents(
            viewModel,
            eventId,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar,
            openOthersProfileHomeScreen
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(appColors().background, RectangleShape)) {
        // All three conditions must hold. A null event or attendees keeps the loading indicator
        // visible even after isLoading turns false.
        if (!state.isLoading && state.event != null && state.attendees != null) {
            // The refreshing flag comes from state on each composition. A pull calls
            // viewModel.refresh, and pulling is allowed only while state.isSwipeEnabled is true.
            SwipeRefresh(
                state = rememberSwipeRefreshState(state.isRefreshing),
                onRefresh = { viewModel.refresh() },
                swipeEnabled = state.isSwipeEnabled,
            ) {
                AttendeesPagerContent(
                    viewModel,
                    openOthersProfileHomeScreen,
                    pagerState,
                    popBackStack,
                    state,
                    cameraPermissionState,
                    openCheckInScreen,
                    coroutineScope,
                    showSnackBar,
                    context
                )
            }
        } else {
            // isTransparent = false together with the filled background means nothing behind the
            // indicator shows through.
            LoadingIndicator(
                modifier = Modifier.fillMaxSize().background(appColors().background, RectangleShape),
                isTransparent = false
            )
        }
    }
}

/**
 * Shows the checked-in users as a lazy list of UserRow, or a two-line centred message when the
 * list is empty. Every tap is passed to onUserClick with that row's entity.
 */
@Composable
fun CheckedUsersList(checkedUsers: CheckedUsersViewEntity, onUserClick: (CheckedUserInformationViewEntity) -> Unit) {
    val isEmpty = checkedUsers.users.isEmpty()
    Column(
        modifier = Modifier.fillMaxSize().themedBackground(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isEmpty) {
            // Equal 1f weights above and below the message split the spare height evenly, which
            // centres the message vertically.
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131951748),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = appColors().primary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.m0,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(2131951747),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.X,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.weight(1f))
        } else {
            // No key lambda is given, so items are tracked by position in the list.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(checkedUsers.users) { user ->
                    UserRow(Modifier, user, onUserClick)
                }
            }
            Spacer(Modifier.padding(top = 24.dp))
        }
    }
}

/**
 * One tappable row: a 56 dp circular avatar, the full name on up to two lines and the username on
 * one line. A tap anywhere on the row reports the user.
 */
@Composable
fun UserRow(
    modifier: Modifier,
    user: CheckedUserInformationViewEntity,
    onClick: (CheckedUserInformationViewEntity) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().primary),
                onClick = { onClick(user) }
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(56.dp).clip(CircleShape)) {
            // The same drawable is used for both placeholder and error, so a missing or failing
            // photoUrl shows that image in place of the photo.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(user.photoUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                placeholder = painterResource(2131231110),
                error = painterResource(2131231110)
            )
        }
        // weight(1f) gives the text column all the width left over after the avatar, so long names
        // are ellipsized instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            // First and last name are joined with one space, so an empty lastName leaves a
            // trailing space.
            Text(
                text = user.firstName + " " + user.lastName,
                color = appColors().primaryText,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Y,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = "@" + user.username,
                modifier = Modifier.padding(top = 2.dp),
                color = appColors().tertiaryText,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.X,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Follows the same empty-or-list layout as CheckedUsersList with different strings. The caller's
 * modifier is applied to the outer column, and each row is a UserStatusCard that gets isBlocked
 * and both callbacks.
 */
@Composable
fun UsersList(
    modifier: Modifier,
    users: UsersViewEntity,
    onPenalize: (UserInformationViewEntity) -> Unit,
    onBlock: (UserInformationViewEntity) -> Unit,
    isBlocked: Boolean
) {
    val isEmpty = users.users.isEmpty()
    Column(
        modifier = modifier.fillMaxSize().themedBackground(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isEmpty) {
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131952146),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = appColors().primary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.m0,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(2131952147),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.X,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.weight(1f))
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(users.users) { user ->
                    UserStatusCard(Modifier, user, isBlocked, onPenalize, onBlock)
                }
            }
            Spacer(Modifier.padding(top = 24.dp))
        }
    }
}

/**
 * Six equal-width code boxes in one row. Only the first box is attached to focusRequester, so a
 * caller can move focus to the start of the code. Focus changes decide which box counts as
 * selected and gets the highlighted border.
 */
@Composable
fun OtpCodeInput(
    enabled: Boolean,
    element: app.ui4.V_2,
    modifier: Modifier = Modifier,
    boxShape: Shape = v0.s1_2.a.current.b,
    boxTextStyle: TextStyle = TextStyle(
        color = rc.n_2.j().d,
        fontSize = 24.sp,
        fontWeight = C1.u_2.Z,
        fontFamily = C1.j.w,
        textAlign = TextAlign.Center
    ),
    spacing: Dp = 8.dp,
    middleSpacing: Dp = 20.dp,
    placeholder: String = "\u25cf",
    colors: app.ui4.W_2 = app.ui4.W_2(v0.B0_2.b().g(), rc.n_2.j().g),
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier.fillMaxWidth()) {
        // Index of the box that currently has focus, -1 when none
        val selectedIndex = remember { mutableIntStateOf(-1) }
        (0 until 6).map { index ->
            val isSelected = selectedIndex.intValue == index
            // With the default values the gaps before boxes 0 to 5 are 0, 8, 8, 20, 8 and 8 dp.
            // This splits the code into two groups of three.
            when (index) {
                0 -> {}
                // Wider gap between the two halves of the code
                3 -> Spacer(Modifier.width(middleSpacing))
                else -> Spacer(Modifier.width(spacing))
            }
            // A disabled row is drawn at ContentAlpha.disabled and the fields are also disabled,
            // so it both looks and acts inactive.
            val alpha = if (enabled) 1f else ContentAlpha.disabled
            // Each card takes weight(1f), an equal share of the width left after the spacers.
            Card(
                modifier = Modifier.alpha(alpha).weight(1f),
                shape = boxShape,
                backgroundColor = rc.n_2.j().a,
                border = BorderStroke(
                    rc.n_2.f(isSelected),
                    if (isSelected) colors.a else rc.n_2.j().b
                )
            ) {
                // The digit shown comes from element.b.valueAt for this index. selectedIndex is
                // set when a box gains focus and is not changed when focus leaves.
                OtpCodeBox(
                    value = element.b.valueAt(index),
                    isSelected = isSelected,
                    textStyle = boxTextStyle,
                    element = element,
                    index = index,
                    focusManager = focusManager,
                    modifier = Modifier
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) selectedIndex.intValue = index
                        }
                        .let { if (index == 0) it.focusRequester(focusRequester) else it },
                    enabled = enabled,
                    colors = colors,
                    placeholder = placeholder
                )
            }
        }
    }
}

/**
 * A single-character field for one code position. It rebuilds its TextFieldValue from value on
 * every composition, so the text it shows always comes from the caller's value and not from what
 * the field holds.
 */
@Composable
fun OtpCodeBox(
    value: String,
    isSelected: Boolean,
    textStyle: TextStyle,
    element: app.ui4.V_2,
    index: Int,
    focusManager: FocusManager,
    modifier: Modifier,
    enabled: Boolean,
    colors: app.ui4.W_2,
    placeholder: String
) {
    // Cursor goes to the end of the text only in the focused box
    val textFieldValue = TextFieldValue(
        text = value,
        selection = if (isSelected) TextRange(value.length) else TextRange.Zero
    )
    // The number-password keyboard is used. Done clears focus and Next moves focus to the next
    // box.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            if (newValue.text != value) {
                // The whole new text of the field is passed with the box index, not only the typed
                // character. Typing into a box that already holds a digit therefore passes both
                // characters.
                element.b.onValueChanged(index, newValue.text)
                // Any change of text moves focus forward, deleting a digit included.
                focusManager.moveFocus(FocusDirection.Next)
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Next) }
        ),
        singleLine = true,
        cursorBrush = SolidColor(rc.n_2.j().f),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                // The placeholder appears only in an empty box that is not selected. The selected
                // box always shows the real field so its cursor is visible.
                if (value.isEmpty() && !isSelected) {
                    Text(text = placeholder, color = colors.b)
                } else {
                    innerTextField()
                }
            }
        }
    )
}

/**
 * Shows requested users as a lazy list of UserActionCard, or a two-line centred message when there
 * are none. isBlocked and the three callbacks are passed on to every card.
 */
@Composable
fun CheckInContent(
    users: RequestedUsersViewEntity,
    isBlocked: Boolean,
    onCheckIn: (RequestedUserInformationViewEntity) -> Unit,
    onPenalize: (RequestedUserInformationViewEntity) -> Unit,
    onBlock: (RequestedUserInformationViewEntity) -> Unit
) {
    val isEmpty = users.users.isEmpty()
    Column(
        modifier = Modifier.fillMaxSize().themedBackground(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isEmpty) {
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(2131952151),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    color = appColors().primary,
                    fontSize = 17.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.m0,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(2131952152),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
                    color = appColors().secondaryText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.X,
                    fontFamily = AppTypeface.family,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.weight(1f))
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(users.users) { user ->
                    UserActionCard(Modifier, user, isBlocked, onCheckIn, onPenalize, onBlock)
                }
            }
            Spacer(Modifier.padding(top = 24.dp))
        }
    }
}

/**
 * A row for one requested user. Tapping the row calls onCheckIn. Two trailing buttons appear only
 * while isBlocked is true.
 */
@Composable
fun UserActionCard(
    modifier: Modifier,
    user: RequestedUserInformationViewEntity,
    isBlocked: Boolean,
    onCheckIn: (RequestedUserInformationViewEntity) -> Unit,
    onPenalize: (RequestedUserInformationViewEntity) -> Unit,
    onBlock: (RequestedUserInformationViewEntity) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().primary),
                onClick = { onCheckIn(user) }
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(56.dp).clip(CircleShape)) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(user.photoUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                placeholder = painterResource(2131231110),
                error = painterResource(2131231110)
            )
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(
                text = user.firstName + " " + user.lastName,
                color = appColors().primaryText,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Y,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = "@" + user.username,
                modifier = Modifier.padding(top = 2.dp),
                color = appColors().tertiaryText,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.X,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (isBlocked) {
            // Once user.isPenalized is true the button is disabled and shows its icon, so the
            // penalty cannot be applied twice from this row.
            ActionButton(
                buttonAction = { onPenalize(user) },
                size = ButtonSize.SMALL,
                buttonEnabled = !user.isPenalized,
                buttonStyle = ButtonStyle.JUST_TEXT,
                contentColor = ButtonContentColor.BLUE,
                buttonBackgroundColor = ButtonBackgroundColor.BLUE10,
                text = stringResource(2131951781),
                hasIcon = user.isPenalized
            )
            // A 24 dp corner radius on a 48 dp square makes the button a circle. Zero content
            // padding keeps the icon centred.
            Button(
                onClick = { onBlock(user) },
                modifier = Modifier.padding(start = 8.dp).size(48.dp),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors().iconButtonBackground,
                    contentColor = appColors().primary
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

/**
 * A row for one user in which a tap on the row calls onPenalize. The only trailing control is the
 * overflow button, shown while isBlocked is true, which calls onBlock.
 */
@Composable
fun UserStatusCard(
    modifier: Modifier,
    user: UserInformationViewEntity,
    isBlocked: Boolean,
    onPenalize: (UserInformationViewEntity) -> Unit,
    onBlock: (UserInformationViewEntity) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appColors().primary),
                onClick = { onPenalize(user) }
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(56.dp).clip(CircleShape)) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(user.photoUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                placeholder = painterResource(2131231110),
                error = painterResource(2131231110)
            )
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(
                text = user.firstName + " " + user.lastName,
                color = appColors().primaryText,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Y,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = "@" + user.username,
                modifier = Modifier.padding(top = 2.dp),
                color = appColors().tertiaryText,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.X,
                fontFamily = AppTypeface.family,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (isBlocked) {
            Button(
                onClick = { onBlock(user) },
                modifier = Modifier.size(48.dp),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = appColors().iconButtonBackground,
                    contentColor = appColors().primary
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
}

/**
 * The when is used as an expression without an else, so every subtype of the selection type must
 * be listed here. Null is returned only by the branches that lack a configuration they need.
 */
fun createSourceParams(selection: Gb.u_2, configuration: f9.a_2, additionalConfiguration: wa.A_2?): ab.m_2? {
    return when (selection) {
        is Gb.t_2 -> ab.W_2(selection.w, selection.y)
        is Gb.g_2 -> db.b_2(selection.w, selection.x)
        is Gb.p_2 -> {
            // When selection.H is present its w field replaces selection.L, and the fourth
            // argument passed to ab.V_2 is not used.
            val savedOption = selection.H
            if (savedOption != null) {
                ab.W_2(savedOption.w, selection.Q)
            } else {
                // The last argument is true only when selection.M equals Gb.f_2.RequestReuse and
                // false for every other value.
                ab.V_2(selection.L, selection.Q, selection.X, selection.M == Gb.f_2.RequestReuse)
            }
        }
        is Gb.m_2 -> {
            // Without additionalConfiguration this subtype yields null instead of an object.
            if (additionalConfiguration != null) {
                // Maps by ordinal, so 0, 1 and 2 become RequestedReuse, RequestedNoReuse and
                // NoRequest. Reordering the entries of selection.y's type changes this mapping,
                // and a fourth entry throws NoWhenBranchMatchedException.
                val request = when (selection.y.ordinal) {
                    0 -> ib.g_2.RequestedReuse
                    1 -> ib.g_2.RequestedNoReuse
                    2 -> ib.g_2.NoRequest
                    else -> throw NoWhenBranchMatchedException()
                }
                ib.h_2(selection.w, selection.z, selection.H, request, additionalConfiguration, selection.L)
            } else {
                null
            }
        }
        is Gb.q_2 -> {
            // An exact, case-sensitive match on the string bacs_debit selects bb.c_2. Every other
            // value of selection.p().w goes to ab.V_2 with the reuse flag worked out as above.
            if (selection.p().w == "bacs_debit") {
                bb.c_2(selection.p(), selection.B())
            } else {
                ab.V_2(selection.p(), selection.B(), selection.t(), selection.i() == Gb.f_2.RequestReuse)
            }
        }
        is Gb.h_2 -> {
            // Both the outer and the inner object are built only when configuration.y is non-null.
            // Otherwise the result is null.
            val details = configuration.y
            if (details != null) {
                // The object built from configuration.n0 is passed as the last constructor
                // argument, after fields taken from both details and configuration.
                val session = Ra.s_2(configuration.n0)
                eb.c_2(
                    eb.b_2(details.w, configuration.w, details.x, details.y, details.z, details.H, configuration.Q, session)
                )
            } else {
                null
            }
        }
        is Gb.j -> {
            // Like the other branch that needs additionalConfiguration, this one returns null when
            // it is absent and otherwise combines it with selection.w.
            if (additionalConfiguration != null) {
                hb.a_2(additionalConfiguration, selection.w)
            } else {
                null
            }
        }
    }
}
