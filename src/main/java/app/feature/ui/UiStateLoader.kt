/*
 * Starts LoadPhotosJob on the view model, then collects viewModel.events and passes each event to
 * a single UiEventCollector built from this loader's callbacks.
 */
package app.feature.ui

import android.content.Context
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.activityresult.ActivityLauncher
import app.ui.card.ConfirmAction
import app.navigation5.Dialog
import app.avatar.AvatarState
import kotlinx.coroutines.flow.collectLatest
import lambdas.PermissionGate
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalPermissionsApi::class)
class UiStateLoader(private val viewModel: EditorViewModel,
                    private val showDialog: (Dialog) -> Unit,
                    private val context: Context,
                    private val navigate: (Any) -> Unit,
                    private val setDismissAction: (ConfirmAction) -> Unit,
                    private val onFinish: () -> Unit,
                    private val showSnackbar: (AvatarState) -> Unit,
                    private val permissionChecker: PermissionGate,
                    private val permissionLauncher: ActivityLauncher) {
    suspend operator fun invoke() {
        // The job is launched before collection begins; invoke then stays suspended in
        // collectLatest until the flow completes or the caller is cancelled.
        viewModel.launchInContext(EmptyCoroutineContext, LoadPhotosJob(viewModel))
        val collector = UiEventCollector(permissionChecker, context, permissionLauncher, onFinish, showDialog, navigate, setDismissAction, showSnackbar)
        // collectLatest cancels a handler call that is still suspended when a newer event arrives,
        // so handling of an older event can be cut short.
        viewModel.events.collectLatest { event -> collector(event) }
    }
}
