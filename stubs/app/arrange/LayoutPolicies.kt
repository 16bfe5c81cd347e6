// Stands in for the Compose foundation-layout names (Arrangement constants and the Box, Row and
// Column measure policies of an inlined layout) that the app's compiled screens put in app.arrange,
// and hands on to the real library (through i0, its renamed surface).
package app.arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}

object BoxPolicies {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i0.n_2.e(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    /** columnMeasurePolicy(arrangement, alignment). */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.s_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    /** rowMeasurePolicy(arrangement, alignment). */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        i0.i0_2.b(arrangement, alignment, composer, changed)
}
