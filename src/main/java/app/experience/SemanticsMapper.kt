/*
 * Maps one argument to a result chosen by an integer kind fixed at construction. Some kinds return
 * a fixed value, such as a two-column grid span or a navigation transition. Some return a
 * transformed argument. The rest only cast their argument and return Unit.
 */
package app.experience

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.brand.Brand
import app.parcelable.NetworkType
import app.state.ScreenState
import app.ui3.NavTransitions
import com.mapbox.maps.MapView

internal class SemanticsMapper(private val kind: Int) : (Any?) -> Any {
    /**
     * The NetworkType argument is not stored; this constructor always selects kind 18, which
     * returns Unit.
     */
    constructor(networkType: NetworkType) : this(18)

    /**
     * Branches that don't return fall through to Unit; a mismatched or null argument makes the
     * cast throw.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            in 0..10, 23, 24 -> {
                return GridItemSpan(2)
            }

            11, 12, 13, 19, 21 -> {
                p1 as String
            }

            14, 15, 16, 20 -> {
                v1.u_2.a(p1 as SemanticsPropertyReceiver)
            }

            17, 18 -> {
                // no-op
            }

            22 -> {
                // Clears only the error, keeping the rest of the screen state.
                return (p1 as ScreenState).copy(error = null)
            }

            25 -> {
                // no-op
            }

            26 -> {
                return NavTransitions.enter()
            }

            27 -> {
                return NavTransitions.exit()
            }

            28 -> {
                p1 as Brand
                return p1.name
            }

            else -> {
                p1 as MapView
            }
        }
        return Unit
    }
}
