/*
 * Casts the current context's activity to FinancialConnectionsSheetNativeActivity, throwing
 * ClassCastException for any other activity. Also fills "%s" placeholders in order with argument
 * strings, tolerating toString() failures and listing unused arguments at the end.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui3.findActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import java.util.logging.Level
import java.util.logging.Logger

internal object NativeActivityHelpers {


    @Composable
    internal fun rememberNativeActivity() = LocalContext.current.findActivity() as FinancialConnectionsSheetNativeActivity

    internal fun formatLenient(template: String, vararg args: Any?): String {
        // The arguments are replaced in place by their string forms.
        @Suppress("UNCHECKED_CAST")
        val modifiedArgs = args as Array<Any?>
        for (i in args.indices) {
            val arg = args[i]
            var candidateImpl = "null"
            if (arg != null) {
                try {
                    // Null arguments become the text "null".
                    candidateImpl = arg.toString()
                } catch (e: Exception) {
                    // When toString() throws, the class name plus the hex identity hash stands in
                    // for it. A warning is logged, and the text becomes "<name@hash threw
                    // ExceptionClass>".
                    val str1 = arg.javaClass.name
                    val str2 = "@"
                    val str3 = Integer.toHexString(System.identityHashCode(arg))
                    candidateImpl = str1 + str2 + str3
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $candidateImpl", e)
                    candidateImpl = "<" + candidateImpl + " threw " + e.javaClass.name + ">"
                }
            }
            modifiedArgs[i] = candidateImpl
        }

        // The capacity allows about 16 extra characters for each argument.
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Only the literal "%s" is replaced, and other specifiers stay as written. Surplus
        // placeholders remain, so "%s and %s" with one argument x gives "x and %s". Going the
        // other way, "a %s b" with 1 and 2 gives "a 1 b [2]".
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(modifiedArgs[i++])
            // Skips the two placeholder characters.
            templateStart = placeholderStart + 2
        }
        // Whatever follows the last used placeholder is copied unchanged.
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(modifiedArgs[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(modifiedArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }
}
