// Stands in for the renamed surface of Compose Unstyled's bottom sheet (com.composables.core) under the
// names the map's sheet jobs use (SyncLoadingJob, ResultMatchCheckJob), and hands on to it: the sheet
// state, a detent, the current detent and animateTo (as app.lambda.dispatch's names do for the others).
package app.actions

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent

typealias ActionRepository = BottomSheetState
typealias ActionRequest = SheetDetent

/** BottomSheetState.currentDetent. */
fun ActionRepository.key(): ActionRequest = currentDetent

/** BottomSheetState.animateTo. */
suspend fun ActionRepository.run(request: ActionRequest) = animateTo(request)
