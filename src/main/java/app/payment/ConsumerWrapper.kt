/*
 * One-argument function whose result depends on kind. Kind 0 flags ObservedNode arguments with 4
 * and adds each argument to validator. Other kinds render the argument as text, showing validator
 * itself as "(this)".
 */
package app.payment

import nodes.ObservedNode
import tracking.ObjectSet

class ValidatorWrapper(
    @JvmField val validator: ObjectSet?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        if (kind == 0)
        {
            if (p0 is ObservedNode) {
                p0.applyFlags(4)
            }
            validator!!.add(p0)
            return Unit
        }

        return if (p0 === validator) "(this)" else p0.toString()
    }
}
