package app.core2

import android.content.res.Resources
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
}
