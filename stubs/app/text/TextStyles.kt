// Stands in for Compose ui-text names that the app's compiled screens put in app.text (FontStyle,
// and the font weights of the event list's label, title and caption texts).
package app.text

import androidx.compose.ui.text.font.FontWeight

/** FontStyle(0) is Normal, FontStyle(1) Italic. */
typealias TextSlant = androidx.compose.ui.text.font.FontStyle

object TextWeight {
    @JvmField val labelWeight: FontWeight = FontWeight.Medium
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
    @JvmField val captionWeight: FontWeight = FontWeight.Normal
}
