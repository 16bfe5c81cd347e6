// Stands in for the R8-renamed surface of Guava's com.google.common.base.Strings (package be in the
// shrunk app), which the copied Preconditions checks call; hands on to Guava.
package be

import com.google.common.base.Strings

object d_2 {
    /** Strings.lenientFormat(template, args). */
    @JvmStatic
    fun c(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
