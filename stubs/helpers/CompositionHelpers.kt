// Stands in for an R8 outline class that the app's code names helpers.CompositionHelpers: the
// StringBuilder tail of a data class toString(), handed on to StringBuilder.
package helpers

object CompositionHelpers {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendEnd(builder: StringBuilder, value: Any?, suffix: String): String = appendAndBuild(builder, value, suffix)

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, suffix: String): String = appendAndBuild(builder, value, suffix)
}
