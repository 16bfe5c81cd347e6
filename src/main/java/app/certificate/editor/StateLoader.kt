/*
 * Starts loading a certificate into the editor, then sends the view model's events and errors to
 * one UI handler. An optional id goes into the store first, and the load runs as a separate job.
 * The merged flow is collected next, and since collectLatest suspends here until both flows end,
 * this function does not return while collection runs.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.certificate.editor

import activity.ActivityLauncher
import android.content.Context
import app.navigation5.Dialog
import app.screenstate.ErrorState
import app.screenstate.ServerErrorState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import lambdas.PermissionGate

internal suspend fun CoroutineScope.StateLoader(
	viewModel: CertificateViewModel,
	updateId: String?,
	showDialog: (Dialog) -> Unit,
	context: Context,
	onAction: (Any?) -> Unit,
	onDismiss: (Any?) -> Unit,
	onFinished: () -> Unit,
	onError: (Any?) -> Unit,
	connectivity: PermissionGate,
	launcher: ActivityLauncher
) {
	// With a null id the store is left unchanged; otherwise selectedId is written before the load
	// job is launched.
	updateId?.let {
		viewModel.emit(
			viewModel.store.value.copy(
				selectedId = it
			)
		)
	}

	viewModel.launchInContext(EmptyCoroutineContext) { LoadCertificateJob(viewModel)() }

	// A failed load or save comes on the errors flow and shows as the same dialog.
	merge(viewModel.events, viewModel.errors.map { error ->
		error.serverMessage?.let { ServerErrorState(it, error.tryAgainButtonText, error.onTryAgain) }
			?: ErrorState(error.title, error.description, error.tryAgainButtonText, error.onTryAgain)
	}).collectLatest(
		UiEventHandler(
			connectivity = connectivity,
			context = context,
			launcher = launcher,
			onFinished = onFinished,
			showDialog = showDialog,
			onAction = onAction,
			onDismiss = onDismiss,
			onError = onError
		)
	)
}
