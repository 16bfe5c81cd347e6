/*
 * Returns source.u(125) when mode is 0 and source.u(material c_2.b) for every other mode.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class TextLambda(val source: J1.b_2, val mode: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return source.u(125)
            else -> return source.u(androidx.compose.material.c_2.b)
        }
    }
}
