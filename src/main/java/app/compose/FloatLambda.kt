/*
 * Casts its argument to Float without using it, then returns source.u(56) for mode 0 and
 * source.u(material c_2.a) for any other mode.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class FloatLambda(val source: J1.b_2, val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (value as Number).toFloat()
        when (mode) {
            0 -> return source.u(56)
            else -> return source.u(androidx.compose.material.c_2.a)
        }
    }
}
