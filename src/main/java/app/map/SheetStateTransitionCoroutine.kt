package app.map

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the sheet to the target detent when that detent is already the current one.
 */
class SheetStateTransitionCoroutine(
    private val mutableStyleManager: BottomSheetState,
    private val authenticationService: SheetDetent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing unless the sheet already rests at the target detent; any other detent is
        // left as it is.
        if (mutableStyleManager.currentDetent == authenticationService) {
            mutableStyleManager.animateTo(authenticationService)
        }
    }
}
