// Stands in for the R8-renamed surface of kotlin.text (renamed to package yd) and hands on to it.
package yd

/** kotlin.text.StringsKt. */
object o_2 {
    /** contains(other, ignoreCase). */
    fun x(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}

/** kotlin.text.MatchResult. */
typealias j = kotlin.text.MatchResult

/** MatchResult.groupValues. */
fun MatchResult.a(): List<String> = groupValues
