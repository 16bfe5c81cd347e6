/*
 * Composable wrapper that calls ClickableItems.item with the captured content, click handler,
 * modifier, enabled flag, colors and shape, using the current composer.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class ContentLambda2(
    val content: L0.c_2,
    val onClick: () -> Unit,
    val modifier: P0.o_2,
    val enabled: Boolean,
    val colors: ItemColors,
    val shape: i0.e0_2,
    i: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as D0.n_2
        (p2 as Number).toInt()
        // The incoming int is only cast. The flags passed on are recomputed from the same constant
        // on every call.
        val changedFlags = D0.e_2.d0(7)
        ClickableItems.item(content, onClick, modifier, enabled, colors, shape, composer, changedFlags)
        return Unit
    }
}
