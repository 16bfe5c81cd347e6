/*
 * Composable wrapper that forwards its nine captured arguments, plus the current composer, to
 * TextFields.textField.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class TextFieldLambda(
    val onClick: () -> Unit,
    val content: L0.c_2,
    val modifier: P0.r_2,
    val label: L0.c_2,
    val state: W0.Q_2,
    val elevation: Float,
    val typography: ContainerColors,
    val shape: N1.p_2,
    val trailingContent: L0.c_2,
    i: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as D0.n_2
        (p2 as Number).toInt()
        val changedFlags = D0.e_2.d0(100666423)
        TextFields.textField(
            onClick, content, modifier, label, state, elevation, typography, shape, trailingContent,
            composer, changedFlags
        )
        return Unit
    }
}
