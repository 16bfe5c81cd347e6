/*
 * Draws the followers screen from the state it is given, and sends each user action to the share
 * controller. Typed text goes to onTextChanged. The list is rebuilt from state on each
 * recomposition. A follow button either launches the update straight away or, for someone already
 * followed, opens a confirmation dialog that holds the controller and that follower.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.continuation.SheetActionLambda
import app.error.FollowersScreenState
import app.error.RemoveFollowerApprovalDialog
import app.share.controller.ShareController
import app.share.controller.SkillSelectionUpdater
import app.ui3.BackButton
import app.ui3.UserListItem
import kotlin.coroutines.EmptyCoroutineContext
import org.lannera.viwin.R

/**
 * The followers list: a back button and the search field, then the followers the search shows.
 * A row opens that person's profile; its button follows or, when followed, unfollows them once the
 * user confirms.
 */
@Composable
fun ScreenContent(
    state: State<FollowersScreenState>,
    viewModel: ShareController,
    openOthersProfileHomeScreen: (String) -> Unit,
    context: Context,
    popBackStack: () -> Unit,
) {
    // A missing view entity or item list gives an empty list, and rows whose isShowingToTheUser is
    // false are dropped here rather than in the controller.
    val followers = state.value.followersViewEntity?.items.orEmpty().filter { it.isShowingToTheUser }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            BackButton(onClick = popBackStack)
            // The field shows only the state's searchEditText, so a keystroke appears only once
            // onTextChanged has written it back into the state.
            OutlinedTextField(
                value = state.value.searchEditText,
                onValueChange = viewModel::onTextChanged,
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Usernames are the lazy keys, so two followers with the same username in the filtered
            // list would fail the LazyColumn's unique-key rule.
            items(followers, key = { it.username }) { follower ->
                UserListItem(Modifier, follower, { openOthersProfileHomeScreen(it.username) }) {
                    if (it.isFollow) {
                        // Unfollowing runs only from the dialog's action. The message names the
                        // username, and SheetActionLambda kind 15 carries the controller and this
                        // follower.
                        viewModel.showDialog(RemoveFollowerApprovalDialog(context.getString(R.string.is_it_ok_remove, it.username), SheetActionLambda(15, viewModel, it)))
                    } else {
                        // Following needs no confirmation. EmptyCoroutineContext adds nothing to
                        // the context launchInContext uses.
                        viewModel.launchInContext(EmptyCoroutineContext) { SkillSelectionUpdater(viewModel, it).update() }
                    }
                }
            }
        }
    }
}
