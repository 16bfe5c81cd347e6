/*
 * Wraps innerTextField in z2_2.a.b, passing the stored text, flags, colors and a tag 0 A2_2
 * container grouped under a fixed key.
 */
package A0

import kotlin.jvm.internal.Lambda

class B2_2(
    val w: String,
    val x: Boolean,
    val y: Boolean,
    val z: D1.O_2,
    val H: h0.j,
    val L: Boolean,
    val M: L0.c_2,
    val Q: L0.c_2,
    val X: L0.c_2,
    val Y: L0.c_2,
    val Z: w3_2,
    val m0: W0.Q_2,
) : Lambda<Any>(3), Function3<Function2<D0.n_2, Int, Unit>, D0.n_2, Int, Any> {
    override fun invoke(innerTextField: Function2<D0.n_2, Int, Unit>, composer: D0.n_2, changed: Int): Any {
        var flags = changed
        if ((flags and 6) == 0) {
            // When the caller left the change bits for innerTextField unset, they are filled in: 4
            // if it changed, 2 if not.
            flags = flags or if ((composer as D0.r_2).h(innerTextField)) 4 else 2
        }
        if ((flags and 19) == 18 && (composer as D0.r_2).B()) {
            (composer as D0.r_2).O()
        } else {
            val container = L0.d_2.d(2108828640, composer, A2_2(x, L, H, Z, m0, 0))
            // The expression flags shl 3 and 112 moves innerTextField's three change bits into the
            // second argument's slot, so flags 4 becomes 32.
            z2_2.a.b(
                w,
                innerTextField,
                x,
                y,
                z,
                H,
                L,
                M,
                Q,
                X,
                Y,
                null,
                Z,
                null,
                container,
                composer,
                flags shl 3 and 112,
                14155776,
                32768,
            )
        }
        return Unit
    }
}
