// Stands in for the R8-renamed surface of the Compose Unstyled bottom sheet (com.composables.core:
// SheetDetent and BottomSheetState), which the Maven repository does not serve: a plain sheet state
// that keeps its detents and the detent it rests at.
package R3

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

/** SheetDetent: a resting height of a sheet, named by its identifier [a]. */
open class o_2(val a: String)

/** BottomSheetState: the sheet's [detents] and the one it currently rests at. */
class n_2(
    initialDetent: o_2,
    val detents: List<*>,
    val coroutineScope: CoroutineScope,
    val animationSpec: FiniteAnimationSpec<Float>,
    val velocityThreshold: () -> Any?,
    val positionalThreshold: Function1<*, *>,
    val decayAnimationSpec: DecayAnimationSpec<Float>,
    val confirmDetentChange: Function1<*, *>,
) {
    var currentDetent: o_2 by mutableStateOf(initialDetent)
}
