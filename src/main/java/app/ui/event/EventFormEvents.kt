package app.ui.event

import androidx.annotation.StringRes
import app.action.ActionFunction
import com.mapbox.geojson.Point

/*
 * The events of the event form and its pickers that UiEventCollector and MapEventDispatcher
 * (app/map/events2) handle, with the members they read.
 */

/** The form is done: the screen closes. */
object Done : UiEvent()

/** A dialog from string resources whose confirm button runs [confirmFunction]. */
data class ShowDialog(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val confirmButtonRes: Int,
    val confirmFunction: ActionFunction,
) : UiEvent()

/** A text to show. */
data class ShowTextEvent(val text: String) : UiEvent()

/** A point on the map to show. */
data class ShowPointEvent(val point: Point) : UiEvent()

/** Asks to confirm [item], the action the dialog's confirm button runs. */
data class ShowDialogEvent(val item: () -> Unit) : UiEvent()

/** Opens the first picker once its permission is granted. */
object ShowLocationEvent : UiEvent()

/** Opens the second picker once its permission is granted. */
object ShowPermissionEvent : UiEvent()
