/*
 * MapEventCollector listens to the view model's UI event stream and forwards each event to a
 * MapEventDispatcher. It builds the dispatcher from the text, point, place, dialog, close and
 * finish callbacks, the context, the permission gate and the two activity launchers it was given.
 * All event handling happens in the dispatcher, so this class only ties the flow to it and
 * controls the order of delivery.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.map.events2

import android.content.Context
import app.event.edit.EventEditViewModel
import app.ui.event.UiEvent
import app.avatar.AvatarState
import app.activityresult.ActivityLauncher
import app.actions.ActionWithItem
import com.mapbox.geojson.Point
import lambdas.PermissionGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MapEventCollector(
    private val eventViewModel: EventEditViewModel,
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
     * Suspends for as long as the events flow keeps emitting, so callers run it in a coroutine
     * they can cancel. The scope argument is not read.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow: kotlinx.coroutines.flow.Flow<UiEvent> = eventViewModel.events
        // collectLatest cancels a dispatch that is still suspended when a newer event arrives, so
        // only the newest event's handling is sure to finish.
        flow.collectLatest { value ->
            val dispatcher: MapEventDispatcher = MapEventDispatcher(
                onTextEvent = onTextEvent,
                onPointEvent = onPointEvent,
                onPlaceEvent = onPlaceEvent,
                onDialogRequest = onDialogRequest,
                context = context,
                onCloseRequest = onCloseRequest,
                onFinish = onFinish,
                permissionState = permissionState,
                locationLauncher = locationLauncher,
                settingsLauncher = settingsLauncher
            )
            // A new dispatcher is built for each event, so no state carries over from one event to
            // the next.
            dispatcher.dispatch(value)
        }
    }
}
