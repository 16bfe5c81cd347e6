package app.core2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the experience form shows them ("MMM, yyyy"). */
object SpacingResolver {

    fun now(): Date = Date()

    fun format(date: Date): String = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(date)
}
