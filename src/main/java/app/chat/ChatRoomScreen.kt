/*
 * Draws one chat room from the view model's state flow and starts the room's work in effects keyed
 * on roomId. A change of roomId cancels and restarts every job and runs the leave step for the old
 * room. MessageRow draws one bubble and keeps no state of its own.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarState
import app.components.AppTextField
import app.login.actions.ConfirmCapacityCoroutine
import app.login.actions.ProfileViewModel
import app.login.actions.ReloadCoroutine
import app.login.actions.ToggleCoroutine
import app.navigation5.Dialog
import app.ui3.UiHelpers
import app.ui3.appFontFamily
import app.ui3.showLottieAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.lannera.viwin.R

/**
 * The chat room of [roomId]: the other user, the room's messages by day (the list keeps them newest
 * first, so it is drawn from the bottom up) and a field with a send button. Opening it sets the room,
 * loads it (marking its messages seen) and joins it on the socket, whose messages come in while it
 * shows; leaving the screen leaves the room. Failures open the Dialog route or a banner.
 */
@Composable
fun ChatRoomScreen(
    viewModel: ProfileViewModel,
    roomId: String,
    bars: @Composable (Boolean) -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    popBackStack: () -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    showSnackBar: (AvatarState) -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val colors = UiHelpers.createColorScheme()
    bars(true)
    // This effect's jobs are cancelled when the screen leaves composition, and restarted when
    // roomId changes.
    LaunchedEffect(roomId) {
        // With UNDISPATCHED this job runs at once on the current thread until its first
        // suspension. Its opening steps therefore run before the collectors below start.
        launch(start = CoroutineStart.UNDISPATCHED) {
            ConfirmCapacityCoroutine(
                viewModel, roomId, openDialogScreen, context, dialogConfirmButtonAction, dialogDismissButtonAction,
                popBackStack, showSnackBar
            )()
        }
        launch { viewModel.collectMessages() }
        launch { viewModel.rejoinOnConnect() }
        // This runs in the effect's own body rather than in a child job, so it starts only after
        // the three launches above are set up.
        ToggleCoroutine(viewModel, true)()
    }
    DisposableEffect(roomId) {
        // onDispose cannot suspend, and the effect's scope is already cancelled. The leave call
        // therefore runs on a new scope on viewModel.ioDispatcher, which the screen's exit does
        // not cancel.
        onDispose { CoroutineScope(viewModel.ioDispatcher).launch { ToggleCoroutine(viewModel, false)() } }
    }
    // Pairs of a day label and that day's messages. The list is empty while information is null.
    val days = state.information?.messageItemInformationSolmeNia.orEmpty()
    val listState = rememberLazyListState()
    // The key is the total message count. Days holding 2, 5 and 1 messages give 8; one new message
    // makes 9 and reruns ReloadCoroutine on the list's state.
    LaunchedEffect(days.sumOf { it.second.size }) { ReloadCoroutine(listState)() }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        val user = state.information?.userInformationViewEntity
        Text(
            user?.let { "${it.firstName} ${it.lastName}".trim().ifEmpty { it.username } }.orEmpty(), Modifier.padding(16.dp, 8.dp),
            color = colors.primaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily
        )
        if (state.isInformationFetcherLoading) {
            // The loading animation takes the same weighted slot as the list, so the input row
            // stays at the bottom.
            showLottieAnimation(Modifier.weight(1f).fillMaxWidth(), false)
        } else {
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, reverseLayout = true) {
                // In reversed layout the first emitted item sits lowest. Each day's messages come
                // before its header, so the header appears above them.
                days.forEach { (day, messages) ->
                    items(messages) { MessageRow(it) }
                    item {
                        Text(
                            day, Modifier.fillMaxWidth().padding(8.dp), color = colors.secondaryText, fontSize = 12.sp,
                            fontFamily = appFontFamily, textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Four lines at most, never in error, no error text or icon. Typing is blocked while a
            // send is in progress.
            AppTextField(
                Modifier.weight(1f), stringResource(R.string.chat_room_message_hint), state.messageTextField.orEmpty(), 4,
                false, !state.sendButtonIsLoading, KeyboardOptions.Default, null, null
            ) { viewModel.setMessageText(it) }
            // Both flags come from the view model's state. A send in progress disables the button
            // even when sending is otherwise allowed.
            TextButton({ viewModel.sendMessage() }, enabled = state.sendButtonIsEnabled && !state.sendButtonIsLoading) {
                Text(stringResource(R.string.chat_room_send), fontFamily = appFontFamily)
            }
        }
    }
}

/** One message: mine at the end, the other user's at the start, with its time. */
@Composable
private fun MessageRow(message: MessageItemInformationViewEntity) {
    val colors = UiHelpers.createColorScheme()
    Row(
        Modifier.fillMaxWidth().padding(16.dp, 2.dp),
        horizontalArrangement = if (message.thisIsMyMessage) Arrangement.End else Arrangement.Start
    ) {
        // Bubble colour follows the same thisIsMyMessage flag that sets the alignment above.
        Column(
            Modifier.background(if (message.thisIsMyMessage) colors.blue10 else colors.backgroundSecondary, RoundedCornerShape(12.dp))
                .padding(12.dp, 8.dp)
        ) {
            Text(message.message, color = colors.primaryText, fontSize = 15.sp, fontFamily = appFontFamily)
            Text(message.createdAt, color = colors.secondaryText, fontSize = 11.sp, fontFamily = appFontFamily)
        }
    }
}
