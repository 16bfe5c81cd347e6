package app.events.attendees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.LoadingIndicator
import app.ui3.appColors
import app.ui3.appFontFamily
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.AttendedStatus

/**
 * An event's attendees and join requests over [viewModel] (the event [eventId]): the owner, while
 * the event is not finished, accepts or rejects a request and removes an attendee.
 */
@Composable
fun AttendeesContent(viewModel: AttendeesViewModel, eventId: String, bars: @Composable (Boolean) -> Unit, onUser: (String) -> Unit) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    bars(true)
    LaunchedEffect(eventId) {
        viewModel.emit(viewModel.store.value.copy(eventId = eventId))
        viewModel.setLoading(false)
    }
    if (state.isInformationFetcherLoading || state.pendingMembersViewEntity == null) {
        LoadingIndicator(Modifier.fillMaxSize().background(appColors.background), false)
        return
    }
    val edit = state.shouldBeInEditMode
    LazyColumn(Modifier.fillMaxSize().background(appColors.background).padding(16.dp)) {
        item { Heading(stringResource(R.string.attendees_pending)) }
        items(state.pendingMembersViewEntity?.users.orEmpty()) { user ->
            UserLine("${user.firstName} ${user.lastName}", user.username, onUser) {
                if (edit) {
                    Action(stringResource(R.string.accept)) {
                        scope.launch {
                            viewModel.getRepository().updateAttendeeStatus(state.eventId, user.username, AttendedStatus.ACCEPTED)
                            viewModel.setLoading(false)
                        }
                    }
                    Action(stringResource(R.string.attendees_reject)) { scope.launch { RejectAttendeeJob(viewModel, user)() } }
                }
            }
        }
        item { Heading(stringResource(R.string.attendees_members)) }
        items(state.membersViewEntity?.users.orEmpty()) { user ->
            UserLine("${user.firstName} ${user.lastName}", user.username, onUser) {
                if (edit) Action(stringResource(R.string.attendees_remove)) { scope.launch { RemoveAttendeeJob(viewModel, user)() } }
            }
        }
    }
}

@Composable
private fun Heading(text: String) =
    Text(text, Modifier.padding(vertical = 12.dp), color = appColors.textSecondary, fontSize = 14.sp, fontFamily = appFontFamily)

@Composable
private fun UserLine(name: String, username: String, onUser: (String) -> Unit, actions: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = { onUser(username) }) {
            Text(name, color = appColors.textPrimary, fontSize = 16.sp, fontFamily = appFontFamily)
        }
        Row { actions() }
    }
}

@Composable
private fun Action(text: String, onClick: () -> Unit) =
    TextButton(onClick = onClick) { Text(text, color = appColors.accent, fontFamily = appFontFamily) }
