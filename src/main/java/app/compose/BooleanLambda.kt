/*
 * Runs or wraps a delegate depending on mode. Modes 0, 1 and any unknown mode run it and return
 * true. Mode 2 converts its numeric result to Float and passes it to y6_2.g with 0 and 1. Mode 3
 * hands the delegate, not yet run, to m0.d_2.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import U4.y6_2

class BooleanLambda(val delegate: () -> Any?, val mode: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0, 1 -> {
                delegate.invoke()
                return true
            }
            2 -> return y6_2.g((delegate.invoke() as Number).toFloat(), 0.0f, 1.0f)
            3 -> return m0.d_2(0, 0.0f, delegate)
            else -> {
                delegate.invoke()
                return true
            }
        }
    }
}
