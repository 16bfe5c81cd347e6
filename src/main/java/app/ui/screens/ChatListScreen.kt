/*
 * Draws the chat list screen and one row of it. ChatDetailScreen reads the view model's store as
 * state and shows a full-screen loader while the first fetch runs. After that it hands the content
 * to ScreenLambda inside a pull-to-refresh container, and a pull asks the view model to reload.
 * CollectFlowCoroutine collects the view model's events and is given the dialog, back-stack and
 * snackbar callbacks so it can act on them. InfoCard lays out one conversation: an optional unread
 * dot, the avatar with an online dot, the name with the time of the last message, and up to two
 * lines of that message, followed by a divider unless the row is the last.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.actions.CollectFlowCoroutine
import app.actions.OnlineIndicator
import app.actions.ScreenLambda
import app.actions.SearchViewModel
import app.actions.UnreadIndicator
import app.actions2.EmailSubmitCoroutine
import app.actions2.SignInViewModel
import app.chat2.MessageInformationViewEntity
import app.ui3.AppButton
import app.ui3.BackButton
import app.compose.TextBasic
import app.ui3.UiHelpers
import app.core2.TextFieldHelpers
import login.state.LoginState
import app.ui3.appFontFamily
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle as ThemeButtonStyle
import app.navigation5.DialogInfo
import app.avatar.AvatarState
import app.ui3.CircularLoading

/**
 * The screen itself only calls hideBottomNav. Every other callback is passed on, either to
 * CollectFlowCoroutine or, for navigateToChatDetailScreen, to ScreenLambda.
 */
@Composable
fun ChatDetailScreen(
    viewModel: SearchViewModel,
    hideBottomNav: @Composable (Boolean) -> Unit,
    openDialogScreen: (DialogInfo) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Any?) -> Unit,
    dialogDismissButtonAction: (() -> Any?) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
    navigateToChatDetailScreen: (String) -> Unit
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new store value, and the flags read from it
    // switch between the loader and the list below.
    val state by viewModel.store.collectAsState()
    // This runs on every recomposition, so the bottom navigation stays hidden for as long as this
    // screen is composed.
    hideBottomNav(true)
    // Keyed on Unit, the collector starts once when the screen enters composition. Its coroutine
    // is cancelled when the screen leaves, so events are handled only while the screen is shown.
    LaunchedEffect(Unit) {
       CollectFlowCoroutine(viewModel,openDialogScreen,context,dialogConfirmButtonAction,dialogDismissButtonAction,popBackStack,showSnackBar).invoke(this)
    }
    Box(
        Modifier
            .fillMaxSize()
            .background(UiHelpers.createColorScheme().background)
    ) {
        // isInformationFetcherLoading replaces the whole screen with the loader. isRefreshing
        // keeps the list in place and only drives the swipe indicator.
        if (state.isInformationFetcherLoading) {
            TextBasic.Loading(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiHelpers.createColorScheme().background),
                showText = false
            )
        } else {
            // The refresh indicator is shown exactly while state.isRefreshing is true. A pull,
            // possible while no refresh runs, calls viewModel.setLoading(true).
            SwipeRefresh(
                state = rememberSwipeRefreshState(state.isRefreshing),
                onRefresh = { viewModel.setLoading(true) },
                swipeEnabled = !state.isRefreshing
            ) {
                // ScreenLambda gets the store state and the only navigation callback that is not
                // handed to the collector above.
                ScreenLambda(viewModel,navigateToChatDetailScreen,state)
            }
        }
    }
}
/**
 * isLastItem swaps the closing divider for a spacer. The caller's modifier comes first in the
 * chain, ahead of the card's own sizing and padding.
 */
@Composable
fun InfoCard(
    modifier: Modifier,
    info: MessageInformationViewEntity,
    isLastItem: Boolean
) {
    // animateContentSize animates height changes of the card, for example when the last message
    // grows from one line to two.
    Column(
        modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(top = 12.dp, end = 24.dp)
    ) {
        Row(
            Modifier
                .animateContentSize()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val lastMessage = info.lastMessage
            // Unread marker: the message is neither seen nor sent by the current user.
            val showUnread = !lastMessage.seen && !lastMessage.sentByMe
            // The unread dot fades in or out over 300ms whenever the seen or sentByMe flags of the
            // last message change.
            androidx.compose.animation.AnimatedVisibility(
                visible = showUnread,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(10.dp),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                UnreadIndicator()
            }
            val user = info.user
            // Without the dot the avatar starts 24dp in. With the dot, 8dp of padding plus the
            // 10dp dot plus 6dp gives the same 24dp, so the avatar keeps its horizontal position
            // either way.
            Box(
                Modifier.padding(start = if (!showUnread) 24.dp else 6.dp)
            ) {
                // The same drawable is used as the placeholder while the avatar loads and as the
                // error image, so a failed load still leaves a filled 45dp circle.
                AsyncImage(
                    model = user.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(45.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    placeholder = painterResource(2131231110),
                    error = painterResource(2131231110)
                )
                // Aligned to the Box's bottom end, the online dot sits over the avatar's lower
                // corner. Like the unread dot, it fades over 300ms as user.isOnline changes.
                androidx.compose.animation.AnimatedVisibility(
                    visible = user.isOnline,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(10.dp),
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300))
                ) {
                    OnlineIndicator()
                }
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the time and icon be measured first, and the name gets the
                    // width that is left. A long name is therefore cut with an ellipsis while the
                    // time stays whole.
                    Text(
                        text = user.firstName + " " + user.lastName,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        color = UiHelpers.createColorScheme().textPrimary,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = lastMessage.time,
                        modifier = Modifier.padding(end = 8.dp),
                        color = UiHelpers.createColorScheme().textSecondary,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Icon(
                        painter = painterResource(2131230994),
                        contentDescription = null,
                        modifier = UiHelpers.iconModifier(Modifier),
                        tint = UiHelpers.createColorScheme().textTertiary
                    )
                }
                // The last message preview is capped at two lines and ends with an ellipsis when
                // it is longer.
                Text(
                    text = lastMessage.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = UiHelpers.createColorScheme().textTertiary,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // Both branches use the same 12dp top padding. The spacer gives the last row that 12dp
        // without the 1dp line, so it ends with almost the same space as the rows above it.
        if(!isLastItem){
            Divider(
                Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp).fillMaxWidth(),
                thickness = 1.dp,
                color = UiHelpers.createColorScheme().listDivider
            )
        }else{
            Spacer(Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp).fillMaxWidth())
        }
    }
}

/** The chat list's full-screen loader of its first load: a spinner over the modifier's own background. */
@Composable
internal fun TextBasic.Loading(modifier: Modifier, showText: Boolean) = CircularLoading(modifier, showBackground = false)
