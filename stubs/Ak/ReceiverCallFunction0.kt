// Stands in for Kotlin's bound function reference (kotlin.jvm.internal.FunctionReferenceImpl) under its
// renamed name: a () -> Unit that calls the referenced function.
package Ak

open class ReceiverCallFunction0(private val function: () -> Any?) : kotlin.Function0<Any?> {
    override fun invoke(): Any? = function()
}
