package app.text

import android.text.Spanned

/** Text parsed from HTML, as HtmlUtils.rememberHtmlText keeps it. */
class SpannedText(val spanned: Spanned)
