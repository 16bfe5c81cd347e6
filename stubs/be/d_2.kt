// Stands in for the R8-renamed surface of Guava's com.google.common.base.Strings (package be in the
// shrunk app), which the copied Preconditions checks call. Guava is not on the app's compile class
// path, so lenientFormat's rule is written out here: each %s takes the next argument, and
// arguments left over are appended in square brackets.
package be

object d_2 {
    /** Strings.lenientFormat(template, args). */
    @JvmStatic
    fun c(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val out = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var used = 0
        while (used < args.size) {
            val at = text.indexOf("%s", start)
            if (at == -1) break
            out.append(text, start, at).append(args[used++].toString())
            start = at + 2
        }
        out.append(text, start, text.length)
        if (used < args.size) {
            out.append(" [").append(args[used++].toString())
            while (used < args.size) out.append(", ").append(args[used++].toString())
            out.append(']')
        }
        return out.toString()
    }
}
