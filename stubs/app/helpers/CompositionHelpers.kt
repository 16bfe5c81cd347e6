// Stands in for an R8 outline class that the app's code names app.helpers.CompositionHelpers: the
// StringBuilder tail of a data class toString(), handed on to StringBuilder.
package app.helpers

object CompositionHelpers {
    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
