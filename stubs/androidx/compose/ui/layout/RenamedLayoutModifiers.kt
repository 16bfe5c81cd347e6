// Stands in for the R8-renamed layout modifiers of Compose UI that kept their real package
// (androidx.compose.ui.layout): a_2 merges LayoutModifierKt, OnPlacedModifierKt and
// OnRemeasuredModifierKt. Each member hands on to the real modifier; the callbacks get the
// same (boxed) arguments as compiled lambdas do.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

object a_2 {
    /** layout(measure). */
    @JvmStatic fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = measure as (MeasureScope, Measurable, Constraints) -> MeasureResult
        return modifier.layout { measurable, constraints -> block(this, measurable, constraints) }
    }

    /** onPlaced(onPlaced). */
    @JvmStatic fun d(modifier: Modifier, onPlaced: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onPlaced as (LayoutCoordinates) -> Any?
        return modifier.onPlaced { callback(it) }
    }

    /** onSizeChanged(onSizeChanged). */
    @JvmStatic fun e(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onSizeChanged as (IntSize) -> Any?
        return modifier.onSizeChanged { callback(it) }
    }
}
