/*
 * Wraps a string name as a coroutine context element under its companion key; elements with equal
 * names compare and hash equal and print as CoroutineName(name).
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameElement(
    val name: String,
) : AbstractCoroutineContextElement(CoroutineNameElement) {
    companion object Key : CoroutineContext.Key<CoroutineNameElement>

    override fun equals(other: Any?): Boolean =
        this === other || (other is CoroutineNameElement && name == other.name)

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
