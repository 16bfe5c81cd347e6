// Stands in for the R8-renamed surface of kotlin.jvm.internal (the Kotlin standard library's
// runtime support, renamed inside its own package) and hands on to it. Compiling a file in a
// kotlin.* package needs kotlinc's -Xallow-kotlin-package.
package kotlin.jvm.internal

import kotlin.reflect.KClass

/** kotlin.jvm.internal.Lambda, the base class of lambdas of the given arity. */
typealias m_2 = Lambda<Any?>

/** kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass. */
object y_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> a(jClass: Class<T>): KClass<T> = Reflection.getOrCreateKotlinClass(jClass) as KClass<T>
}
