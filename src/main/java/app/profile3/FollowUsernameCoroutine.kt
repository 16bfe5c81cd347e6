/*
 * Starts the username action in its own coroutine, then collects the view model's events and hands
 * each to a ProfileEventCoroutine, which turns it into a dialog, a snack bar or an image preload.
 */
package app.profile3

import android.content.Context
import app.components.SnackBarData
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.EmptyCoroutineContext

class FollowUsernameCoroutine(
    private val viewModel: ProfileViewModel,
    private val username: String,
    private val showDialog: (Dialog) -> Unit,
    private val context: Context,
    private val setConfirmAction: (() -> Unit) -> Unit,
    private val setDismissAction: (() -> Unit) -> Unit,
    private val clearState: () -> Unit,
    private val showSnackBar: (SnackBarData) -> Unit,
) {
    suspend operator fun invoke() {
        // This is launched rather than awaited because the collection below suspends for as long
        // as the flow runs.
        viewModel.launchInContext(EmptyCoroutineContext) { UsernameActionCoroutine(viewModel, username)() }
        val handler = ProfileEventCoroutine(
            context,
            clearState,
            showDialog,
            setConfirmAction,
            setDismissAction,
            showSnackBar
        )
        viewModel.events.collectLatest { handler.emit(it) }
    }
}
