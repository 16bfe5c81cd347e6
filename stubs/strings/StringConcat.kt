// Stands in for an R8 outline class that the app's code names strings.StringConcat: the
// StringBuilder tail of a data class toString(), handed on to StringBuilder.
package strings

object StringConcat {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun concat(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()
}
