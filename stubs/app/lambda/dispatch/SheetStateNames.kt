// Stands in for the renamed surface of Compose Unstyled's bottom sheet (com.composables.core) and of
// Compose UI's FocusManager under the names the map's compiled pieces use (MapStateSyncCoroutine,
// DelayedStateSyncCoroutine), and hands on to them: a sheet detent, the sheet state's current
// detent and animateTo, and clearing focus.
package app.lambda.dispatch

import androidx.compose.ui.focus.FocusManager
import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent

typealias MapState = SheetDetent
typealias StateRepository = BottomSheetState

/** BottomSheetState.currentDetent. */
fun StateRepository.currentState(): MapState = currentDetent

/** BottomSheetState.animateTo. */
suspend fun StateRepository.transitionTo(state: MapState) = animateTo(state)

object FocusActions {
    /** FocusManager.clearFocus. */
    fun clear(focusManager: FocusManager) = focusManager.clearFocus()
}
