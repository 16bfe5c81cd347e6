/*
 * Runs the screen's initial load as a suspending block. It first records the requested experience
 * ID in the store if one is given, then starts initialization, then collects the view model's
 * event flow. Each event type becomes calls on the injected callbacks. Dialog descriptions go to
 * onLeadingClick, the action tied to a dialog's confirm goes to onTrailingClick, banner actions go
 * to onDismissClick and messages go to content. Some events also call onDismiss directly.
 */
package app.experience
import org.lannera.viwin.R

import app.core2.PermissionUtils
import app.navigation5.DialogInfo
import app.continuation.EffectAction
import app.continuation.ShowBannerAction
import app.ui3.NavigationUtils
import app.ui.state2.ErrorState
import app.ui.state2.ServerErrorState
import app.ui.state2.ShowSnackBarState
import app.ui.state2.StateB
import app.ui.state2.StateE
import app.ui.state2.StateF
import app.ui.state2.StateG
import app.ui.state2.StateH
import app.ui.state2.StateC
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import lambdas.PermissionGate
import app.avatar.AvatarState

internal class InitialLoadCoroutine(
    private val viewModel: ExperienceViewModel,
    private val id: String?,
    private val context: Context,
    private val onLeadingClick: (Any?) -> Unit,
    private val onTrailingClick: (Any?) -> Unit,
    private val onDismissClick: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val content: (Any?) -> Unit,
    private val dialogFabOpenState: PermissionGate,
    private val bannerVisibility: ActivityLauncher,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the events flow completes or the coroutine is cancelled; the CoroutineScope
     * argument itself is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val viewModel = viewModel
                            val id = id
                            // Set selected experience ID if provided
                            id?.let {
                                // With a null ID the store is left as is; otherwise the selection
                                // is set and currentId cleared in one copy, before initialize runs
                                // and before any event is collected.
                                viewModel.emit(
                                    viewModel.store.value.copy(selectedId = it, currentId = null),
                                )
                            }
                            // Start initialization
                            viewModel.initialize(context)
                            // Collect individual events and map them to state changes
                            viewModel.events.collectLatest { event ->
                                when (event) {
                                    is ErrorState -> {
                                        // Error events carry resource IDs, so title, body and
                                        // confirm label are resolved through the context;
                                        // cancelLabel is null, so only a confirm label is given.
                                        onLeadingClick(
                                            DialogInfo(
                                                title = context.getString(event.titleRes),
                                                body = context.getString(event.bodyRes),
                                                confirmLabel = context.getString(event.confirmLabelRes),
                                                cancelLabel = null,
                                            ),
                                        )
                                        // A null confirmFunction means onTrailingClick is not
                                        // called at all for this event.
                                        event.confirmFunction?.let { onTrailingClick(EffectAction(6, it)) }
                                        // The banner is opt-in per event through showBanner, and
                                        // its action wraps onDismiss.
                                        if (event.showBanner) {
                                            onDismissClick(ShowBannerAction(onDismiss, 5))
                                        }
                                    }

                                    is ServerErrorState -> {
                                        // Server errors use the server's own message as the title
                                        // with no body; only the confirm label comes from
                                        // resources.
                                        onLeadingClick(
                                            DialogInfo(
                                                title = event.serverMessage,
                                                body = null,
                                                confirmLabel = context.getString(event.confirmLabelRes),
                                                cancelLabel = null,
                                            ),
                                        )
                                        // Unlike ErrorState, the confirm action and the banner are
                                        // both passed unconditionally here.
                                        onTrailingClick(EffectAction(7, event.confirmFunction))
                                        onDismissClick(ShowBannerAction(onDismiss, 6))
                                    }

                                    is StateG -> {
                                        // A success message goes to content first, then onDismiss
                                        // runs, in that order.
                                        content(
                                            AvatarState(
                                                message = R.string.experience_saved_successfully,
                                            ),
                                        )
                                        onDismiss()
                                    }

                                    is StateH -> {
                                        // Same message-then-dismiss sequence as StateG, with a
                                        // different message resource.
                                        content(
                                            AvatarState(
                                                message = 2131952210,
                                            ),
                                        )
                                        onDismiss()
                                    }

                                    is ShowSnackBarState -> {
                                        // The event's message and text are passed to AvatarState
                                        // positionally, with the other three arguments fixed at
                                        // -1; onDismiss is not called for this event.
                                        content(
                                            AvatarState(
                                                -1,
                                                event.message,
                                                event.text,
                                                -1,
                                                -1,
                                            ),
                                        )
                                    }

                                    is StateF -> {
                                        // Two-button dialog for an unknown company, with a cancel
                                        // label from resources; the event's data is bound into the
                                        // confirm action handed to onTrailingClick.
                                        onLeadingClick(
                                            DialogInfo(
                                                title = context.getString(R.string.unknown_company_dialog_title),
                                                body = context.getString(R.string.unknown_company_dialog_message),
                                                confirmLabel = context.getString(R.string.unknown_company_dialog_use_new),
                                                cancelLabel = context.getString(R.string.cancel),
                                            ),
                                        )
                                        onTrailingClick(EffectAction(8, event.data))
                                    }

                                    is StateE -> {
                                        // Same two-button pattern for the admin login prompt,
                                        // again binding event.data into the confirm action.
                                        onLeadingClick(
                                            DialogInfo(
                                                title = context.getString(R.string.admin_log_dialog_title),
                                                body = context.getString(R.string.admin_log_dialog_message),
                                                confirmLabel = context.getString(R.string.admin_log_dialog_log_in),
                                                cancelLabel = context.getString(R.string.cancel),
                                            ),
                                        )
                                        onTrailingClick(EffectAction(9, event.data))
                                    }

                                    is StateC ->
                                        onDismiss()

                                    is StateB -> {
                                        // Three-way permission branch for adding a photo: when
                                        // PermissionUtils.hasPermission is true for the gate, the
                                        // picker request is launched straight away.
                                        if (PermissionUtils.hasPermission(dialogFabOpenState)) {
                                            bannerVisibility.launch(
                                                NavigationUtils.pickerRequest()
                                            )
                                        } else if (dialogFabOpenState.isGranted()) {
                                            // Otherwise, when the gate's isGranted() is true, a
                                            // dialog with an open-settings confirm and no cancel
                                            // label is shown, and its confirm is bound to
                                            // OpenSettingsAction.
                                            onLeadingClick(
                                                DialogInfo(
                                                    title = context.getString(R.string.add_experience_photo_permission_title),
                                                    body = context.getString(R.string.experience_photo_permission_message),
                                                    confirmLabel = context.getString(R.string.open_settings),
                                                    cancelLabel = null,
                                                ),
                                            )
                                            onTrailingClick(OpenSettingsAction(context, 6))
                                        } else {
                                            // In the remaining case the gate is asked to request
                                            // permission; nothing in this handler launches the
                                            // picker afterwards.
                                            dialogFabOpenState.request()
                                        }
                                    }
                                }
                            }
    }
}
