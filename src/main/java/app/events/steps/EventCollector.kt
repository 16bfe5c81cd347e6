package app.events.steps
import org.lannera.viwin.R

import android.content.Context
import app.activityresult.*
import app.attachments.EventCreateViewModel
import app.avatar.AvatarState
import app.continuation.ShowBannerAction
import app.core2.PermissionUtils
import app.event.create.DismissEvent
import app.event.create.EventCreate
import app.event.create.ItemErrorEvent
import app.event.create.LinkEvent
import app.event.create.LocationEvent
import app.event.create.NavigateToEvents
import app.event.create.NotificationEvent
import app.event.create.PointEvent
import app.event.create.ShowSheetEvent
import app.launcher.ActivityLauncher
import app.navigation5.Dialog
import app.settings.OpenSettingsAction
import app.ui3.NavigationUtils
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.collectLatest
import lambdas.PermissionGate

/**
 * Consumes navigation events
 * from the [EventCreateViewModel] events stream and invokes the corresponding handlers.
 *
 * This function listens for emissions such as:
 * - [NavigateToEvents] to trigger navigation.
 * - [LinkEvent] to open links.
 * - [PointEvent] to emit coordinates.
 * - [DismissEvent] to dismiss the sheet.
 * - [ItemErrorEvent] to show an error snack bar.
 * - [ShowSheetEvent] to open modal with options.
 * - [LocationEvent] and [NotificationEvent] to handle permission-related flows.
 *
 * @param viewModel [EventCreateViewModel] from which events are collected.
 * @param onStart Lambda called when a [NavigateToEvents] event is received.
 * @param onEvent Lambda invoked with a URL when a [LinkEvent] is received.
 * @param onPoint Lambda invoked with a [Point] when a [PointEvent] is received.
 * @param onDone Lambda called when a [DismissEvent] is received.
 * @param onError Lambda invoked with [AvatarState] when an [ItemErrorEvent] is received.
 * @param onRoute Lambda invoked with [Dialog] when a [ShowSheetEvent] is received.
 * @param context Android [Context] for string resources and actions.
 * @param onOpen Lambda invoked with a call-back when a permission action is triggered.
 * @param onClose Not used by this function.
 * @param permissionGate [PermissionGate] instance that checks and requests permissions.
 * @param locationLauncher [ActivityLauncher] for launching location permission settings.
 * @param notificationLauncher [ActivityLauncher] for launching notification permission settings.
 */
suspend fun EventCollector(
    viewModel: EventCreateViewModel,
    onStart: () -> Unit,
    onEvent: (url: String) -> Unit,
    onPoint: (point: Point) -> Unit,
    onDone: () -> Unit,
    onError: (AvatarState) -> Unit,
    onRoute: (Dialog) -> Unit,
    context: Context,
    onOpen: (() -> Unit) -> Unit,
    onClose: (() -> Unit) -> Unit,
    permissionGate: PermissionGate,
    locationLauncher: ActivityLauncher,
    notificationLauncher: ActivityLauncher
) {
    // collectLatest cancels handling of an earlier event if a newer one arrives while it is still
    // suspended; this call returns only when the stream completes or the caller's coroutine is
    // cancelled.
    viewModel.events.collectLatest { event: EventCreate ->
        when (event) {
            is NavigateToEvents -> onStart()
            is LinkEvent -> onEvent(event.url)
            is PointEvent -> onPoint(event.point)
            is DismissEvent -> onDone()
            is ItemErrorEvent -> onError(
                AvatarState(
                    -1,
                    event.text,
                    event.message,
                    -1,
                    -1
                )
            )

            is ShowSheetEvent -> {
                val s = stepAlpha
                val title = context.getString(R.string.notifications_title)
                val description = context.getString(R.string.notifications_permission_needed)
                val confirmButtonText = context.getString(R.string.open_settings)
                val dismissButtonText = context.getString(R.string.cancel)
                val dialog1 = Dialog(title, description, confirmButtonText, dismissButtonText)
                onRoute(dialog1)
                // The action wraps the event's own action, so the sheet's confirm runs whatever
                // the sender supplied.
                onOpen(
                    ShowBannerAction(
                        event.action,
                        2
                    )
                )
            }

            is LocationEvent -> {
                // With permission already granted, the settings request is launched through
                // locationLauncher instead of prompting again.
                if (PermissionUtils.hasPermission(permissionGate)) {
                    val request: SettingsRequest = NavigationUtils.openSettingsRequest()
                    locationLauncher.launch(request, null)
                } else {
                    // When a rationale is needed, a dialog is routed and its settings action
                    // handed to onOpen; otherwise the system permission request is made directly.
                    if (permissionGate.isRationaleNeeded()) {
                        val title = context.getString(R.string.location_permission_settings_title)
                        val description = context.getString(R.string.location_permission_settings)
                        val confirmButtonText =
                            context.getString(R.string.location_settings_action_neutral)
                        // Passes null for the dismiss text, where the sheet dialog passes a cancel
                        // label.
                        val dialog = Dialog(title, description, confirmButtonText, null)
                        onRoute(dialog)
                        // The dialog is routed before its action is handed to onOpen; this branch
                        // passes 4 where the notification branch passes 5.
                        onOpen(OpenSettingsAction(context, 4))
                    } else {
                        permissionGate.requestPermission()
                    }
                }
            }

            is NotificationEvent -> {
                // Same flow as the location branch, but launched through notificationLauncher.
                if (PermissionUtils.hasPermission(permissionGate)) {
                    val request: SettingsRequest = NavigationUtils.openSettingsRequest()
                    notificationLauncher.launch(request, null)
                } else {
                    if (permissionGate.isRationaleNeeded()) {
                        val title = context.getString(R.string.notifications_title)
                        val description = context.getString(R.string.notifications_permission_needed)
                        val confirmButtonText =
                            context.getString(R.string.open_settings)
                        val dialog2 = Dialog(title, description, confirmButtonText, null)
                        onRoute(dialog2)
                        onOpen(OpenSettingsAction(context, 5))
                    } else {
                        permissionGate.requestPermission()
                    }
                }
            }
        }
    }
}
