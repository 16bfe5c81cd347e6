/*
 * Runs an application health check through the view model, then collects the view model's events
 * and routes each one to the UI callbacks it was given. On success the branch depends on the
 * state. Maintenance sends a navigation event, either update state emits a splash state carrying
 * the result, and OK refreshes status. On failure the error goes through showErrorSafely with
 * handlers of kind 1, which send ServerErrorEvents that retry checkUserInformation on confirm.
 */
package app.account5

import app.navigation4.DismissEvent
import app.navigation4.ErrorEvent
import app.navigation4.NavigateToMaintenanceBreakScreen
import app.navigation4.RetryEvent
import app.navigation4.ServerErrorEvent
import app.navigation4.SplashScreenState
import android.app.Activity
import android.content.Context
import app.errors.BaseViewModel.Companion.showErrorSafely
import errordialog.ErrorDialogData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import org.lannera.viwin.data.solmeNia.applicationCheck.ApplicationState

suspend fun CoroutineScope.updateCheckCoroutine(
			viewModel: AccountViewModel,
			onNavigate: (ErrorDialogData) -> Unit,
			context: Context,
			onShowMessage: (() -> Unit) -> Unit,
			onRetry: () -> Unit,
			onDismiss: () -> Unit,
			onShowSnackBar: (String) -> Unit,
			onFinish: (() -> Unit) -> Unit,
			activity: Activity
		) {
			viewModel.launchInContext(
				context = EmptyCoroutineContext,
				block = {
					viewModel.accountRepository
						.checkApplicationHealth()
						.onSuccess { result ->
							when (result.applicationState) {
								ApplicationState.MAINTENANCE_BREAK -> {
									viewModel.sendEvent(
										NavigateToMaintenanceBreakScreen(
											result.maintenanceMessage
										)
									)
								}
		
								ApplicationState.FORCE_UPDATE_TO_NEW_VERSION, ApplicationState.SUGGEST_UPDATE_TO_NEW_VERSION -> {
									viewModel.store.value
									viewModel.emit(
										SplashScreenState(
											applicationCheckViewEntity = result
										)
									)
								}
		
								ApplicationState.EVERYTHING_IS_OK -> viewModel.refreshStatus()
							}
						}.onFailure { error ->
							viewModel.showErrorSafely(
								error,
								{ title, description, button -> UserInfoCheckFunction(viewModel, 1).invoke(title, description, button) },
								MessageErrorHandler(viewModel, 1)
							)
						}
				}
			)
		
			// collectLatest suspends until the events flow completes, so any code placed after
			// this call waits that long.
			viewModel.events.collectLatest { event ->
				when (event) {
					is ErrorEvent -> {
						onNavigate(
							ErrorDialogData(
								title = context.getString(event.title),
								description = context.getString(event.description),
								tryAgainButtonText = context.getString(event.tryAgainButtonText)
							)
						)
						// A confirm action, when present, is wrapped and handed to onFinish.
						// onShowMessage always gets an action that finishes the activity.
						event.confirmFunction?.let { confirm -> onFinish { confirm() } }
						onShowMessage { activity.finish() }
					}
		
					is ServerErrorEvent -> {
						// Server errors use the raw server message as the title and set no
						// description. ErrorEvent instead resolves its title, description and
						// button from string resource ids through context.
						onNavigate(
							ErrorDialogData(
								title = event.serverMessage,
								tryAgainButtonText = context.getString(event.tryAgainButtonText)
							)
						)
						event.confirmFunction?.let { confirm -> onFinish { confirm() } }
						onShowMessage { activity.finish() }
					}
		
					is RetryEvent -> onRetry()
					is DismissEvent -> onDismiss()
					is NavigateToMaintenanceBreakScreen -> {
						// Maintenance events only show a snackbar here; this collector starts no
						// navigation.
						onShowSnackBar(event.message)
					}
				}
			}
		}
