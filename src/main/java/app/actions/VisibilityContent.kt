/*
 * Draws one of two small indicator elements, with the variant fixed by the kind given at
 * construction. Kind 0 sizes a base modifier to 10f and fills it with the theme's blue. Any other
 * kind also aligns it inside the parent, adds a 1f neutral0 border and fills it with
 * indicatorInactive.
 */
package app.actions

import P0.o_2
import U4.O6_2
import V4.X3_2
import W0.L
import androidx.compose.foundation.layout.c_2
import app.ui3.UiHelpers
import P0.b
import D0.X
import androidx.compose.foundation.layout.a

class VisibilityContent(private val kind: Int) : Function3<b0.q_2, D0.n_2, Int, Unit> {
    override fun invoke(scope: b0.q_2, composer: D0.n_2, changed: Int) {
        // Only 0 selects the blue fill; every other value, negative ones included, falls to the
        // bordered branch.
        when (kind) {
            0 -> {
                // Filled circular dot
                val dotModifier = X3_2.b(c_2.o(o_2.b, 10f), p0.f_2.a)
                val colors = UiHelpers.colors()
                val shape = L.a
                i0.n_2.a(androidx.compose.foundation.a_2.b(dotModifier, colors.blue, shape), composer, 0)
                return
            }
            else -> {
                // Outlined circular dot aligned inside the parent box
                val sizeModifier = c_2.o(o_2.b, 10f)
                val alignment = P0.b_2.X
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(sizeModifier, alignment)
                val circle = p0.f_2.a
                // The same circle value is passed both to X3_2.b and as the border's last
                // argument.
                val borderedModifier = O6_2.b(X3_2.b(alignedModifier, circle), 1f, UiHelpers.colors().neutral0, circle)
                val colors = UiHelpers.colors()
                val shape = L.a
                i0.n_2.a(
                    androidx.compose.foundation.a_2.b(borderedModifier, colors.indicatorInactive, shape),
                    composer, 0
                )
                return
            }
        }
    }

    companion object {
        /**
         * Preset for kind 0; any other variant is built by calling the constructor.
         */
        val BASE_INSTANCE = VisibilityContent(0)
    }
}
