/*
 * Draws a text that folds to a line limit and opens fully on tap, and turns certificate date
 * strings into month-year labels. displayDate tries two input patterns in turn and falls back to
 * the raw string. formatCertificateDate joins one or two such labels into a range.
 */
package components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui3.appColors
import app.ui3.appFontFamily
import java.text.SimpleDateFormat
import java.util.Locale
import app.entity.toMillisFraction

/** Shows [text] cut to [maxLines]; a tap toggles the full text. */
@Composable
fun ExpandableText(text: String, modifier: Modifier = Modifier, maxLines: Int) {
    // rememberSaveable keeps the expanded flag across recomposition and configuration changes, so
    // a rotation does not fold the text back.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // When expanded, the line limit becomes Int.MAX_VALUE, so the ellipsis shows only while the
    // text is folded.
    Text(
        text = text,
        modifier = modifier.clickable { expanded = !expanded },
        color = appColors().onSurfaceVariant,
        fontSize = 14.sp,
        fontFamily = appFontFamily,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** "MMM yyyy" for the issue date, " - MMM yyyy" added when [endDate] is given; unparsable dates stay as they are. */
fun formatCertificateDate(context: Context, startDate: String, endDate: String?): String {
    val start = displayDate(startDate)
    return if (endDate == null) start else "$start - ${displayDate(endDate)}"
}

/**
 * Input is parsed with Locale.ENGLISH while output uses the default locale, so the month name
 * follows the device language.
 */
private fun displayDate(date: String): String {
    val output = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    // Each pattern reads date.toMillisFraction(); a pattern that throws falls through to the next,
    // and the first that parses is printed as MMM yyyy.
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd")) {
        try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(date.toMillisFraction())?.let { return output.format(it) }
        } catch (_: Exception) {
        }
    }
    // Neither pattern parsed, so the caller shows the string as it came.
    return date
}
