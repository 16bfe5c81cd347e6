/*
 * Applies a nullable text to a semantics receiver, or in variant 2 to a WebView, and variant picks
 * which property receives it. Every branch returns the unit instance.
 */
package app.ui.compose2

import android.webkit.WebView
import functions.UnaryFunction
import lang.UnitValue
import semantics.SemanticsKeys
import semantics.SemanticsProps
import semantics.SemanticsScope
import semanticskeys.CustomSemantics
import support.TextFormatting
import lang.instance

// Semantics and WebView lambdas that apply [text]; [variant] selects the target.
class SemanticsTextLambda(@JvmField val text: String?, @JvmField val variant: Int) :
    UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.instance
        when (variant) {
            0 -> {
                val receiver = p1 as SemanticsScope
                SemanticsProps.setDescription(receiver, text)
                return unit
            }

            1 -> {
                val receiver = p1 as SemanticsScope
                SemanticsProps.setDescription(receiver, text)
                return unit
            }

            2 -> {
                // The text is loaded as UTF-8 HTML with no base URL and no history URL.
                val webView = p1 as WebView
                webView.loadDataWithBaseURL(
                    null, this.text, "text/html", "UTF-8",
                    null
                )
                return unit
            }

            3 -> {
                val receiver = p1 as SemanticsScope
                // The description is the text after TextFormatting.transform, not the raw value.
                SemanticsProps.setDescription(receiver, TextFormatting.transform(text))
                return unit
            }

            4 -> {
                val receiver = p1 as SemanticsScope
                CustomSemantics.key.setValue(receiver, text)
                return unit
            }

            5 -> {
                val receiver = p1 as SemanticsScope
                // Kotlin concatenation turns null text into the literal suffix null, so a tag is
                // set in every case.
                SemanticsProps.setTag(receiver, "manage_screen_chevron_icon_" + text)
                return unit
            }

            6 -> {
                val receiver = p1 as SemanticsScope
                // Unlike variants 0 and 1, null text leaves the description as it was.
                if (text != null) {
                    SemanticsProps.setDescription(receiver, text)
                }
                return unit
            }

            else -> {
                // Every variant above 6 or below 0 stores the text under SemanticsKeys.key.
                val receiver = p1 as SemanticsScope
                val key = SemanticsKeys.key
                key.setValue(receiver, text)
                return unit
            }
        }
    }
}
