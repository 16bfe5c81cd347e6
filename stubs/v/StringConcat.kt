// Stands in for an R8 outline class that the app's code names v.StringConcat: the StringBuilder
// tail of a data class toString(), handed on to StringBuilder.
package v

object StringConcat {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndClose(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun concatWithSuffix(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()
}
