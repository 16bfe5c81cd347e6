// Stands in for the R8-renamed surface of the Kotlin standard library's function types
// (kotlin.jvm.functions, renamed to package pd) and hands on to them. The renamed code uses the
// types raw, so each alias fixes the type arguments to Any?.
package pd

typealias a_2 = kotlin.Function0<Any?>
typealias c_2 = kotlin.Function1<Any?, Any?>
typealias e_2 = kotlin.Function2<Any?, Any?, Any?>
typealias f_2 = kotlin.Function3<Any?, Any?, Any?, Any?>

/** A no-argument callback (a Function0). */
typealias ActionFunction = kotlin.Function0<Any?>

/**
 * kotlin.Function4, whose invoke R8 renamed to i: implementers define i, and invoke
 * hands on to it, so a g_2 is a Function4 to every caller.
 */
interface g_2 : kotlin.Function4<Any?, Any?, Any?, Any?, Any?> {
    fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = i(p1, p2, p3, p4)
}
