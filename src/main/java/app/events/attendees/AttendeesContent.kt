/*
 * Renders one event's attendee tabs and sends the view model's error stream to the host's snackbar
 * or dialog. On entry it starts collecting errors, writes eventId into the view model's store and
 * clears loading. A spinner stands in until the data arrives. After that, a lazy column holds the
 * tab row, the search field and the selected tab's rows, and their edit-mode buttons launch jobs
 * in this composition's scope.
 */
package app.events.attendees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation5.Dialog
import app.ui3.LoadingIndicator
import app.ui3.appColors
import app.ui3.appFontFamily
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.events.AttendedStatus
import org.lannera.viwin.data.solmeNia.events.attendedUsers.AttendeesTabType

/**
 * An event's attendees, join requests and, for the owner, checked-in attendees under tabs over
 * [viewModel] (the event [eventId]), filtered by the search field: the owner, while the event is
 * not finished, accepts or rejects a request and removes an attendee. Errors show as a snackbar, or
 * a dialog whose buttons run the error's actions.
 */
@Composable
fun AttendeesContent(
    viewModel: AttendeesViewModel, eventId: String, bars: @Composable (Boolean) -> Unit, onUser: (String) -> Unit,
    openDialogScreen: (Dialog) -> Unit, dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit, showSnackBar: (String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Jobs launched from the row buttons run in this scope, so they are cancelled once this
    // content leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Called on each composition, before the loading check can return early, so the bars are set
    // while loading too.
    bars(true)
    // Keyed on eventId: a new id cancels the old error collector and writes the new id again.
    LaunchedEffect(eventId) {
        // The undispatched start subscribes to errors at once, before the store is updated below,
        // so errors raised after that update reach this collector.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.errors.collect { error ->
                val description = error.serverMessage ?: context.getString(error.description)
                // A server message wins over the local description resource, and retry-snackbar
                // errors show only that text.
                if (error.isShowRetrySnackbar) showSnackBar(description) else {
                    // A title of -1 gives the dialog no title.
                    val title = if (error.title == -1) null else context.getString(error.title)
                    openDialogScreen(Dialog(title = title, description = description, confirmText = context.getString(error.tryAgainButtonText)))
                    // The dialog's try-again button runs onTryAgain and its dismiss button runs
                    // onConfirm; both are handed over after the dialog is opened.
                    dialogConfirmButtonAction(error.onTryAgain)
                    dialogDismissButtonAction(error.onConfirm)
                }
            }
        }
        // Copies the current store value with only eventId changed.
        viewModel.emit(viewModel.store.value.copy(eventId = eventId))
        viewModel.setLoading(false)
    }
    // Either condition keeps the spinner; the members and checked-in lists may still be null
    // afterwards and then show empty through orEmpty.
    if (state.isInformationFetcherLoading || state.pendingMembersViewEntity == null) {
        LoadingIndicator(Modifier.fillMaxSize().background(appColors.background), false)
        return
    }
    val edit = state.shouldBeInEditMode
    // The checked-in tab shows only within the check-in window (the view model's check-in flow).
    val tabs = AttendeesTabType.entries.filter { state.shouldHaveCheckInFlow || it != AttendeesTabType.CHECKED_IN }
    // Looked up by tab.index, so these three names must stay in the order of each
    // AttendeesTabType's index.
    val tabNames = listOf(R.string.attendees_members, R.string.attendees_pending, R.string.attendees_checked_in)
    LazyColumn(Modifier.fillMaxSize().background(appColors.background).padding(16.dp)) {
        item {
            TabRow(selectedTabIndex = state.tabType.index) {
                tabs.forEach { tab -> Tab(state.tabType == tab, { viewModel.setTabType(tab) }, text = { Text(stringResource(tabNames[tab.index])) }) }
            }
        }
        item {
            // The search text goes to the view model; the pending and members lists below keep
            // only users whose shouldShow is set.
            OutlinedTextField(state.searchEditText, viewModel::onSearchTextChanged, Modifier.fillMaxWidth().padding(vertical = 8.dp),
                placeholder = { Text(stringResource(R.string.attendees_search)) }, singleLine = true)
        }
        when (state.tabType) {
            AttendeesTabType.PENDING -> items(state.pendingMembersViewEntity?.users.orEmpty().filter { it.shouldShow }) { user ->
                UserLine("${user.firstName} ${user.lastName}", user.username, user.isLoading, onUser) {
                    if (edit) {
                        // Accept runs RejectAttendeeJob with AttendedStatus.ACCEPTED and reject
                        // runs it with its default status; both appear only in edit mode.
                        Action(stringResource(R.string.accept)) { scope.launch { RejectAttendeeJob(viewModel, user, AttendedStatus.ACCEPTED)() } }
                        Action(stringResource(R.string.attendees_reject)) { scope.launch { RejectAttendeeJob(viewModel, user)() } }
                    }
                }
            }
            AttendeesTabType.MEMBERS -> items(state.membersViewEntity?.users.orEmpty().filter { it.shouldShow }) { user ->
                UserLine("${user.firstName} ${user.lastName}", user.username, user.isLoading, onUser) {
                    if (edit) Action(stringResource(R.string.attendees_remove)) { scope.launch { RemoveAttendeeJob(viewModel, user)() } }
                }
            }
            // Checked-in users are not filtered by the search, never show a spinner and get no
            // buttons.
            AttendeesTabType.CHECKED_IN -> items(state.checkedMembersViewEntity?.users.orEmpty()) { user ->
                UserLine("${user.firstName} ${user.lastName}", user.username, false, onUser) {}
            }
        }
    }
}

/**
 * Tapping the name passes the username to onUser; while loading, a 24 dp spinner takes the place
 * of the action buttons.
 */
@Composable
private fun UserLine(name: String, username: String, loading: Boolean, onUser: (String) -> Unit, actions: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = { onUser(username) }) {
            Text(name, color = appColors.textPrimary, fontSize = 16.sp, fontFamily = appFontFamily)
        }
        if (loading) CircularProgressIndicator(Modifier.size(24.dp), color = appColors.accent) else Row { actions() }
    }
}

@Composable
private fun Action(text: String, onClick: () -> Unit) =
    TextButton(onClick = onClick) { Text(text, color = appColors.accent, fontFamily = appFontFamily) }
