/*
 * Composable content that places three slot lambdas inside a surface drawn with the captured
 * style, container color and elevation.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class SurfaceContentLambda(
    val style: W0.Q_2,
    val colors: ContainerColors,
    val elevation: Float,
    val topContent: L0.c_2,
    val bodyContent: L0.c_2,
    val bottomContent: L0.c_2
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val r3 = p1 as D0.n_2
        // When the low two bits of the flags equal 2 and r3.B() is true, only O() is called and no
        // surface is emitted.
        if (((p2 as Number).toInt() and 3) == 2 && (r3 as D0.r_2).B()) {
            (r3 as D0.r_2).O()
        } else {
            val mod = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.layout.c_2.n(P0.o_2.b, C0.c_2.b),
                0.0f,
                C0.c_2.a,
                1
            )
            // All three slots go through one SlotContentLambda in mode 0, wrapped by L0.d_2.d
            // under a fixed key with this composer.
            val composableLambda = L0.d_2.d(
                -1706202235,
                r3,
                SlotContentLambda(topContent, bodyContent, bottomContent, 0)
            )
            Surfaces.surface(
                mod,
                style,
                this.colors.color,
                0L,
                this.elevation,
                0.0f,
                composableLambda,
                r3,
                12582918,
                104
            )
        }
        return Unit
    }
}
