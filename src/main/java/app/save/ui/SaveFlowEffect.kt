/*
 * A suspending effect for the skills settings screen. It starts one skills load through the view
 * model and then collects the view model's events, merged with its errors mapped to view states.
 * The load writes the loading, save-button and bulk-update flags into the view model's store. A
 * success event shows the success avatar and closes the screen. Error states open a dialog, and
 * their retry and dismiss actions go to the caller through the two setter callbacks. Resource ids
 * in the states are resolved through the given Context; a server message is shown as it is.
 */
package app.save.ui

import android.content.Context
import org.lannera.viwin.R
import app.checkout.CheckoutRepository
import app.navigation5.DialogInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import settings.state.ErrorViewState
import settings.state.ServerErrorViewState
import settings.state.SuccessViewState
import app.avatar.AvatarState

// Loads the skills once, then turns the view model's events into dialogs and callbacks.
internal suspend fun SaveFlowEffect(
    saveViewModel: SaveViewModel,
    openDialog: (DialogInfo) -> Unit,
    actionContext: Context,
    setTryAgainAction: (() -> Unit) -> Unit,
    setDismissAction: (() -> Unit) -> Unit,
    onDismiss: () -> Unit,
    showAvatar: (AvatarState) -> Unit,
) {
    // A local function so that the failure retry can call it again by name. Each call launches a
    // new job through launchInContext and runs the whole check again.
    fun loadSkills(): Job =
        saveViewModel.launchInContext(EmptyCoroutineContext) {
            // If a skills entity is already stored, the load ends here. Running the effect again
            // keeps the current selections instead of refetching them.
            val currentState = saveViewModel.store.value
            if (currentState.skillsViewEntity != null) {
                return@launchInContext
            }

            // The loading flag is raised before the request. It is cleared in the success emit or,
            // on failure, by the fallback action.
            saveViewModel.emit(saveViewModel.store.value.copy(informationFetcherLoading = true))
            (saveViewModel.saveRepository as CheckoutRepository).loadOrders()
                .onSuccess { skills ->
                    val allRequiredSelected =
                        skills.skills
                            .filter { it.isSelected }
                            .size == 9

                    // With exactly nine selected, each skill's enabled flag follows its selection.
                    if (allRequiredSelected) {
                        // The flags are set on the skill objects before they are stored, so the
                        // emitted entity already carries them. With nine selected, each selected
                        // skill gets isEnabled true and each other skill gets false.
                        for (skill in skills.skills) {
                            skill.isEnabled = skill.isSelected
                        }
                    }
                    // Save is enabled when at least one skill is selected: three selected gives
                    // true and none gives false. This matches the empty-selection check in
                    // saveButtonClicked.
                    saveViewModel.emit(
                            saveViewModel.store.value.copy(
                                skillsViewEntity = skills,
                                informationFetcherLoading = false,
                                isSaveButtonEnabled =
                                    skills.skills
                                        .filter {
                                            it.isSelected
                                        }.size > 0,
                                isBulkUpdateOnSkills = allRequiredSelected,
                            ),
                    )
                }.onFailure { error ->
                    saveViewModel.showError(
                        throwable = error,
                        false,
                        onRetryActionWrapper = { loadSkills() },
                        onFallbackActionWrapper = {
                            saveViewModel.emit(saveViewModel.store.value.copy(informationFetcherLoading = false))
                        },
                    )
                }
        }

    // The load is launched and not awaited. Collection starts at once and can receive the events
    // and errors that the load produces.
    loadSkills()

    // collectLatest cancels an event's handling when a newer one arrives. None of these handlers
    // suspend, so each one runs to completion. A failed load or save comes on the errors flow and
    // shows as the same dialog.
    merge(saveViewModel.events, saveViewModel.errors.map { error ->
        error.serverMessage?.let { ServerErrorViewState(error.tryAgainButtonText, it, error.onTryAgain, true) }
            ?: ErrorViewState(error.title, error.description, error.tryAgainButtonText, true, error.onTryAgain)
    }).collectLatest { uiEvent ->
        when (uiEvent) {
            is SuccessViewState -> {
                // The avatar is shown first, and then onDismiss leaves the screen.
                showAvatar.invoke(
                    (AvatarState(
                        resId = R.drawable.ic_success_dialog,
                        messageResId = R.string.settings_profile_save_success,
                    )),
                )

                onDismiss.invoke()
            }
            is ErrorViewState ->
                {
                    // Title, description and button text are resource ids, resolved through the
                    // Context when the event arrives.
                    val title = actionContext.getString(uiEvent.title)
                    val description = actionContext.getString(uiEvent.description)
                    val tryAgainText =
                        actionContext.getString(
                            uiEvent.tryAgainButtonText,
                        )
                    // The dialog is opened with no retry action of its own. Retry is installed
                    // separately through setTryAgainAction.
                    openDialog.invoke(
                        DialogInfo(
                            title = title,
                            message = description,
                            tryAgain = tryAgainText,
                            onTryAgainAction = null,
                        ),
                    )
                    // With no confirm function, setTryAgainAction is not called. Whatever
                    // try-again action the caller held before stays in place.
                    uiEvent.confirmFunction?.let { action ->
                        setTryAgainAction.invoke {
                            action.invoke()
                        }
                    }
                    // Only states that ask for it make dismissing the dialog also close the
                    // screen. Errors from the errors flow are always mapped with this flag set to
                    // true.
                    if (uiEvent.shouldPopBackStackOnDismiss) {
                        setDismissAction.invoke {
                            onDismiss.invoke()
                        }
                    }
                }
            is ServerErrorViewState ->
                {
                    // The server message becomes the dialog title and there is no body text. Only
                    // the button label needs the Context.
                    val tryAgainText =
                        actionContext.getString(
                            uiEvent.tryAgainButtonText,
                        )
                    openDialog.invoke(
                        DialogInfo(
                            title = uiEvent.serverMessage,
                            message = null,
                            tryAgain = tryAgainText,
                            onTryAgainAction = null,
                        ),
                    )
                    // Unlike the ErrorViewState branch, this confirm function is used without a
                    // null check and is always installed.
                    val confirmFunction = uiEvent.confirmFunction
                    setTryAgainAction.invoke {
                        confirmFunction.invoke()
                    }
                    if (uiEvent.shouldPopBackStackOnDismiss) {
                        setDismissAction.invoke {
                            onDismiss.invoke()
                        }
                    }
                }
        }
    }
}
