package app.core2

object LinkUtils {

    /** The link as the user typed it, without surrounding blanks. */
    fun clean(link: String): String = link.trim()
}
