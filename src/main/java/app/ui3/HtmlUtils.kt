/*
 * Holds text helpers: building a Compose Font from a resource with normal weight and style as
 * defaults, parsing an HTML string into a Spanned with a branch on API level, and a composable
 * that caches the parsed SpannedText for each html string.
 */
package app.ui3

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.SpannedText

object HtmlUtils {
    fun resourceFont(
        resId: Int,
        weight: FontWeight = FontWeight.Normal,
        style: FontStyle = FontStyle.Normal
    ): Font = Font(resId, weight, style)

    @Suppress("DEPRECATION")
    fun fromHtmlCompat(source: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            com.mapbox.common.f_2.j(source)!!
        } else {
            Html.fromHtml(source)!!
        }
    }

    @Composable
    fun rememberHtmlText(html: String): SpannedText {
        // Keyed on html, so parsing runs again only when the string changes; recompositions with
        // an equal string reuse the cached SpannedText.
        return remember(html) {
            SpannedText(fromHtmlCompat(html))
        }
    }
}
