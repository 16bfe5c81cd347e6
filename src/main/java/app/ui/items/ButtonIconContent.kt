/*
 * A three-argument composable lambda draws one painter loaded from a drawable resource, passing a
 * value read from the composition local U_2.a, or skips when nothing changed.
 */
package app.ui.items

import A0.U_2
import A0.y1_2
import D0.n_2
import D0.r_2
import P0.o_2
import U4.K4_2
import U4.m7_2
import W0.u_2
import ad.A_2
import i0.k0_2
import pd.f_2
import P0.b
import W0.a
import ad.a
import D0.B
import D0.O
import D0.c
import D0.m
import D0.k

object ButtonIconContent : f_2 {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        obj as k0_2
        val n_2Var = obj2 as n_2
        val intValue = (obj3 as Number).toInt()
        // Mask 17 tests bits 16 and 1. With flags 16 and B() true the body is skipped, while flags
        // 17 always redraw.
        if ((intValue and 17) == 16 && n_2Var.B()) {
            n_2Var.O()
        } else {
            val modifier = m7_2.m(o_2.b)
            val painter = K4_2.c(2131230906, 0, n_2Var)
            val r_2Var = n_2Var
            y1_2.b(painter, null, modifier, r_2Var.k(U_2.a).a, r_2Var, 48, 0)
        }
        return A_2.a
    }
}
