/*
 * Draws the settings screen that lists blocked users, each with a photo, full name, @username and
 * an action button, under a back button and a pull-to-refresh. DialogHost collects the view
 * model's state, starts the event collection once, and shows either a full-screen loader or
 * ScreenContent. A row's click opens that user's profile, and its button launches
 * SendInvitesAction in the view model. Dialogs, their confirm and dismiss actions, snackbars and
 * going back are not drawn here: InviteStartAction passes them to the callbacks the caller
 * supplies.
 */
package app.core2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarState
import app.blocklist.InviteUser
import app.components.BackButton
import app.dialog.InviteState
import app.invites.InviteStartAction
import app.invites.InviteViewModel
import app.invites.SendInvitesAction
import app.navigation5.Dialog
import app.ui3.AppButton
import app.ui3.CircularLoading as LoadingIndicator
import app.ui3.appColors as colorSystem
import app.ui3.appFontFamily
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import androidx.compose.material3.Text as Material3Text

/**
 * Hosts the screen: the view model's state decides which content shows, and its events drive the
 * caller's dialog, snackbar and back callbacks.
 */
@Composable
internal fun DialogHost(
    viewModel: InviteViewModel,
    topBar: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    openOthersProfileScreen: (String) -> Unit,
) {
    // Read once here, inside composition, and passed on both to the event handling and to each
    // unblock action.
    val context = LocalContext.current
    // collectAsState recomposes this host on each new state. The State itself, not its value, goes
    // to ScreenContent, so the list reads it there.
    val state = viewModel.uiState.collectAsState()
    // Hands the status-bar slot true on every recomposition of this host.
    topBar(true)

    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        collectInviteEvents(
            viewModel,
            openDialogScreen,
            context,
            dialogConfirmButtonAction,
            dialogDismissButtonAction,
            popBackStack,
            showSnackBar
        )
    }

    Box(
        modifier = Modifier.fillMaxSize().background(colorSystem().background)
    ) {
        // While isLoading holds, the list is not composed at all. A pull to refresh sets loading,
        // so it swaps the list for the full-screen loader until the view model clears the flag.
        if (state.value.isLoading) {
            LoadingIndicator(
                modifier = Modifier.fillMaxSize().background(colorSystem().background),
                showBackground = false
            )
        } else {
            // The swipe indicator follows isRefreshing. onRefresh starts no reload itself; it only
            // calls setLoading(true) on the view model.
            SwipeRefresh(
                state = rememberSwipeRefreshState(state.value.isRefreshing),
                onRefresh = { viewModel.setLoading(true) }
            ) {
                ScreenContent(state, openOthersProfileScreen, viewModel, context, popBackStack)
            }
        }
    }
}

@Composable
internal fun InviteUserRow(
    modifier: Modifier,
    user: InviteUser,
    onClick: (InviteUser) -> Unit,
    onActionClick: (InviteUser) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorSystem().ripple),
                onClick = { onClick(user) }
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(56.dp).clip(CircleShape)
        ) {
            // The same drawable serves as placeholder and as error image, so a slow, missing or
            // broken photo url shows the same picture.
            val placeholder = painterResource(2131231110)
            val error = painterResource(2131231110)
            // crossfade(true) fades the loaded photo in over the placeholder.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(user.photoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(56.dp),
                placeholder = placeholder,
                error = error
            )
        }
        // weight(1f) gives the text column all the width the photo and button leave, so long names
        // end in an ellipsis rather than pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // First and last name joined with one space. The name may wrap to two lines before it
            // ends in an ellipsis.
            val fullName = user.firstName + " " + user.lastName
            Material3Text(
                text = fullName,
                color = colorSystem().textPrimary,
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Material3Text(
                text = "@" + user.username,
                modifier = Modifier.padding(top = 2.dp),
                color = colorSystem().textSecondary,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // enabled follows the user's isBlocked and the spinner follows isInvited. Once the view
        // model updates the user, the button's look and whether it takes taps change with it.
        AppButton(
            size = ButtonSize.SMALL,
            enabled = user.isBlocked,
            style = ButtonStyle.JUST_TEXT,
            contentColor = ButtonContentColor.NEUTRAL10,
            backgroundColor = ButtonBackgroundColor.NEUTRAL1,
            text = stringResource(2131952786),
            isLoading = user.isInvited,
            onClick = { onActionClick(user) }
        )
    }
}

/**
 * Starts the blocked users load and hands each of the view model's events to the dialog, confirm,
 * dismiss and snackbar callbacks until the screen leaves composition.
 */
private suspend fun CoroutineScope.collectInviteEvents(
    viewModel: InviteViewModel,
    openDialogScreen: (Dialog) -> Unit,
    context: Context,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (AvatarState) -> Unit,
) = InviteStartAction(
    viewModel, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction, popBackStack, showSnackBar
).invoke(this)

/**
 * The blocked users list under a back button and title: a row opens that user's profile, its
 * button unblocks the user.
 */
@Composable
private fun ScreenContent(
    state: State<InviteState>,
    openOthersProfileScreen: (String) -> Unit,
    viewModel: InviteViewModel,
    context: Context,
    popBackStack: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Uses the same popBackStack DialogHost received, so back leaves this screen the way
            // its host decides.
            BackButton(onClick = popBackStack)
            Material3Text(
                text = stringResource(R.string.blocked_users),
                color = colorSystem().textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null block list shows an empty list. Items are keyed by username, which keeps each
            // row's state with its user across updates; LazyColumn rejects two items with the same
            // key.
            items(state.value.blockList?.blockedUserInformationSolmeNia.orEmpty(), key = { it.username }) { user ->
                InviteUserRow(
                    modifier = Modifier,
                    user = user,
                    onClick = { openOthersProfileScreen(it.username) },
                    onActionClick = { viewModel.launchInContext(block = SendInvitesAction(viewModel, it, context)) }
                )
            }
        }
    }
}
