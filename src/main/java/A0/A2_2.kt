/*
 * Composable lambda that, unless the composer can skip, passes its fields to z2_2.a.a for tags 0
 * and 1, with H as w3_2, or to v0.H1_2.a.a otherwise, with H as v0.B1_2.
 */
package A0

import kotlin.jvm.internal.Lambda

class A2_2(
    val x: Boolean,
    val y: Boolean,
    val z: h0.j,
    val H: Any?,
    val L: W0.Q_2,
    val w: Int,
) : Lambda<Any>(2), Function2<D0.n_2, Int, Any> {
    override fun invoke(composer: D0.n_2, changed: Int): Any {
        return when (w) {
            0, 1 -> {
                // Low bits equal to 2 mean no argument changed. A composer that allows skipping
                // then replays its last output through O instead of recomposing.
                if ((changed and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    z2_2.a.a(
                        x,
                        y,
                        z,
                        null,
                        H as w3_2,
                        L,
                        0.0f,
                        0.0f,
                        composer,
                        100663296,
                        200,
                    )
                }
                Unit
            }
            else -> {
                if ((changed and 3) == 2 && (composer as D0.r_2).B()) {
                    (composer as D0.r_2).O()
                } else {
                    v0.H1_2.a.a(
                        x,
                        y,
                        z,
                        H as v0.B1_2,
                        L,
                        0.0f,
                        0.0f,
                        composer,
                        12582912,
                    )
                }
                Unit
            }
        }
    }
}
