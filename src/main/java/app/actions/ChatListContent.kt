/*
 * Draws the chat list screen's content and two small status dots. ScreenLambda works out the
 * visible chats from the given state on every recomposition: it trims the search text, keeps only
 * message entities and filters them by full name or username. Typing is passed to
 * viewModel.search, and the list changes only when a new state comes back in. The dots fill
 * whatever box their caller gives them.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.MessageInformationViewEntity
import app.components.AppTextField
import app.dialogs.ChatsScreenState
import app.ui.screens.InfoCard
import app.ui3.UiHelpers
import app.ui3.appFontFamily

/**
 * The chat list's content (the chat list tab's ChatDetailScreen draws it under its pull-to-refresh):
 * a title, the search field, and the chats whose user matches the search text, or an empty message.
 * A tap opens the chat's room.
 */
@Composable
fun ScreenLambda(viewModel: SearchViewModel, navigateToChatDetailScreen: (String) -> Unit, state: ChatsScreenState) {
    val colors = UiHelpers.createColorScheme()
    // Leading and trailing spaces are ignored, so a blank or all-space term matches every chat.
    val term = state.searchTextField.trim()
    // A null chat list gives an empty list, and entries of any other type are dropped, so either
    // case falls through to the empty message below.
    val chats = state.chats?.messageInformationSolmeNia.orEmpty().filterIsInstance<MessageInformationViewEntity>().filter {
        // The match ignores case and looks for a substring of the joined "first last" name or of
        // the username. For example, the term "ann s" matches a user named Ann Smith through the
        // joined name, even though neither part alone contains it.
        term.isEmpty() || "${it.user.firstName} ${it.user.lastName}".contains(term, true) || it.user.username.contains(term, true)
    }
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(2131951745), Modifier.align(Alignment.CenterHorizontally).padding(16.dp, 8.dp, 16.dp, 0.dp),
            color = colors.primaryText, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily
        )
        // The field shows the untrimmed text, so the user keeps what they typed while filtering
        // uses the trimmed form.
        AppTextField(
            Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp).fillMaxWidth(), stringResource(2131952238), state.searchTextField, 1,
            false, true, KeyboardOptions(imeAction = ImeAction.Search), null, null
        ) { viewModel.search(it) }
        if (chats.isNotEmpty()) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Only the final card is told it is last. With three chats, only index 2 gets
                // true.
                itemsIndexed(chats) { index, chat ->
                    InfoCard(Modifier.clickable { navigateToChatDetailScreen(chat.roomId) }, chat, index == chats.lastIndex)
                }
            }
        } else {
            // The equal-weight spacers above and below the two texts centre them vertically in the
            // remaining height.
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(2131951743), Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = colors.primaryText,
                fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily, textAlign = TextAlign.Center
            )
            Text(
                stringResource(2131951744), Modifier.fillMaxWidth().padding(24.dp, 4.dp, 24.dp, 0.dp), color = colors.secondaryText,
                fontSize = 14.sp, fontFamily = appFontFamily, textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
        }
    }
}

/** The chat list's marker of an unread last message: a blue dot. */
@Composable
fun UnreadIndicator() = Box(Modifier.fillMaxSize().background(UiHelpers.createColorScheme().blue, CircleShape))

/** The chat list's marker of a user who is online: a green dot. */
@Composable
fun OnlineIndicator() = Box(Modifier.fillMaxSize().background(UiHelpers.createColorScheme().green, CircleShape))
