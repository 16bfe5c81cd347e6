package app.core2

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ExpandableText
import components.formatCertificateDate
import androidx.compose.runtime.Composer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the experience form shows them ("MMM, yyyy"). */
object SpacingResolver {

    fun now(): Date = Date()

    fun format(date: Date): String = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(date)

    /** A measured width in pixels as dp, for the section rows that share it. */
    @Suppress("UNUSED_PARAMETER")
    fun resolve(composer: Composer, px: Int): Float = px / Resources.getSystem().displayMetrics.density

    /** An entry's period as the certificate rows write it; a missing end date gives the start only. */
    fun formatPeriod(context: Context, startDate: String, endDate: String?): String = formatCertificateDate(context, startDate, endDate)

    /** An entry's description cut to [maxLines] lines; a tap shows it whole. */
    @Composable
    fun description(maxLines: Int, @Suppress("UNUSED_PARAMETER") changed: Int, modifier: Modifier, text: String) = ExpandableText(text, modifier, maxLines)
}
