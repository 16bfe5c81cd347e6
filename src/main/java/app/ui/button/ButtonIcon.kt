/*
 * Draws one painter as an icon in a row scope: kind 0 gives a small icon tinted from
 * composer.k(U_2.a), any other kind a full-size icon tinted with the theme's iconTint. Both
 * branches call composer.O() instead of drawing when the mask's 0x11 bits equal 16 and
 * composer.B() returns true.
 */
package app.ui.button

import A0.U_2
import A0.y1_2
import D0.n_2
import D0.r_2
import P0.o_2
import W0.u_2
import i0.k0_2
import app.ui3.UiHelpers
import P0.b
import W0.a
import D0.B
import D0.O
import D0.k

internal class ButtonIcon(private val icon: b1.a_2?, private val kind: Int) : Function3<k0_2, n_2, Int, Unit> {
    override fun invoke(scope: k0_2, composer: n_2, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val iconModifier = UiHelpers.smallIconSize(o_2.b)
                    val baseLocalSlot = U_2.a
                    val iconTintColor = composer.k(baseLocalSlot).a

                    // A null icon throws NullPointerException here, while the other branch's
                    // requireNotNull throws IllegalArgumentException.
                    y1_2.b(icon!!, null, iconModifier, iconTintColor, composer, 48, 0)
                }
                return
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val iconModifier = UiHelpers.iconSize(o_2.b)
                    val painter = requireNotNull(icon)

                    y1_2.b(painter, null, iconModifier, UiHelpers.colors().iconTint.a, composer, 48, 0)
                }
                return
            }
        }
    }
}
