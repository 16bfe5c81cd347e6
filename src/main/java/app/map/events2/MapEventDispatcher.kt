/*
 * MapEventDispatcher maps each UI event type to a screen action. Text and point events go straight
 * to their callbacks. Snack bar events become an AvatarState, and dialog events become a confirm
 * and dismiss dialog plus a close action that carries the item. Location and permission events
 * first check the permission gate: if it is granted they launch an activity, otherwise they show a
 * settings rationale dialog or ask for the permission. Event types that are not matched are
 * ignored.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.map.events2

import android.content.Context
import settings.OpenSettingsAction
import app.actions.ActionWithItem
import app.core2.PermissionUtils
import app.ui.event.UiEvent
import app.ui.event.ShowSnackBar
import app.ui.event.ShowTextEvent
import app.ui.event.ShowPointEvent
import app.ui.event.ShowDialogEvent
import app.ui.event.ShowLocationEvent
import app.ui.event.ShowPermissionEvent
import app.avatar.AvatarState
import app.ui3.NavigationUtils
import app.activityresult.ActivityLauncher
import com.mapbox.geojson.Point
import lambdas.PermissionGate
import lambdas.request
import lambdas.shouldShowRationale

class MapEventDispatcher(
    private val onTextEvent: (String) -> Unit,
    private val onPointEvent: (Point) -> Unit,
    private val onPlaceEvent: (AvatarState) -> Unit,
    private val onDialogRequest: (app.navigation5.Dialog) -> Unit,
    private val context: Context,
    private val onCloseRequest: (() -> Unit) -> Unit,
    private val onFinish: (ActionWithItem) -> Unit,
    private val permissionState: PermissionGate,
    private val locationLauncher: ActivityLauncher,
    private val settingsLauncher: ActivityLauncher
) {
    /**
     * The when chooses a branch by the event's runtime type, so the first matching branch handles
     * the event.
     */
    suspend fun dispatch(event: UiEvent) {
        when (event) {
            is ShowTextEvent -> {
                val stringValue: String = event.text
                onTextEvent(stringValue)
            }

            is ShowPointEvent -> {
                val point: Point = event.point
                onPointEvent(point)
            }

            is app.ui.event.ShowSnackBar -> {
                // The snack bar text and message fill the second and third fields, and the other
                // three fields are set to -1.
                val state: AvatarState =
                    AvatarState(-1, event.text, event.message, -1, -1)
                onPlaceEvent(state)
            }

            is ShowDialogEvent -> {
                // These resource ids are resolved through context.getString into the dialog's
                // title, message, confirm label and dismiss label.
                val titleRes: Int = 2131952233
                val text: CharSequence = context.getString(titleRes)
                val message: String = context.getString(2131952232)
                val confirm: String = context.getString(2131951808)
                val dismiss: String = context.getString(2131951724)
                val dialog: app.navigation5.Dialog =
                    app.navigation5.Dialog(text.toString(), message, confirm, dismiss)
                // The dialog is requested first, and then the close action is registered with
                // onCloseRequest.
                onDialogRequest(dialog)
                // The action wraps the event's item with code 15.
                val action: () -> Unit = ActionWithItem(event!!.item, 15)
                onCloseRequest(action)
            }

            // Launch the picker when permitted, otherwise explain the permission or request it.
            is ShowLocationEvent -> {
                if (PermissionUtils.check(permissionState)) {
                    val request = NavigationUtils.create()
                    // The request comes from NavigationUtils.create() and is launched without
                    // extra options.
                    locationLauncher.launch(request, null)
                } else {
                    val showRationale: Boolean = permissionState.shouldShowRationale()
                    if (showRationale) {
                        val head: CharSequence = context.getString(2131951886)
                        val message: String = context.getString(2131951885)
                        val confirm: String = context.getString(2131951884)
                        val dialog: app.navigation5.Dialog =
                            app.navigation5.Dialog(head.toString(), message, confirm, null as String?)
                        onDialogRequest(dialog)
                        // Code 1 marks the settings action for the location case. The permission
                        // branch below uses code 2.
                        val action: () -> Unit = OpenSettingsAction(context, 1)
                        onCloseRequest(action)
                    } else {
                        // Used only when no rationale is due, so the system permission prompt is
                        // requested directly.
                        permissionState.request()
                    }
                }
            }

            is ShowPermissionEvent -> {
                // This follows the location branch, but it launches through settingsLauncher and
                // uses settings action code 2.
                if (PermissionUtils.check(permissionState)) {
                    val request = NavigationUtils.create()
                    settingsLauncher.launch(request, null)
                } else {
                    val showRationale: Boolean = permissionState.shouldShowRationale()
                    if (showRationale) {
                        // The rationale dialog uses the same three strings as the location case.
                        val title: String = context.getString(2131951886)
                        val message: String = context.getString(2131951885)
                        val confirm: String = context.getString(2131951884)
                        val dialog: app.navigation5.Dialog =
                            app.navigation5.Dialog(title, message, confirm, null as String?)
                        onDialogRequest(dialog)
                        val action: () -> Unit = OpenSettingsAction(context, 2)
                        onCloseRequest(action)
                    } else {
                        permissionState.request()
                    }
                }
            }

            else -> {}
        }
    }
}
