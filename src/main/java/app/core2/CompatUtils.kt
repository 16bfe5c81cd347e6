/*
 * Provides static helpers for two jobs: reading a CompoundButton's button drawable on any platform
 * version, and parsing a date string into epoch milliseconds. From API 23 the drawable comes from
 * the platform accessor. Below API 23 it is read from a field found once by reflection and cached
 * in the two mutable fields. parseDate walks the input with dateCharacterOffset, which alternately
 * finds where each token starts and ends, and matches each token against the DatePatterns
 * expressions.
 */
package app.core2

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.CompoundButton
import app.compat.ButtonDrawableApi23
import app.http.DatePatterns
import app.util.Util
import java.lang.reflect.Field
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object CompatUtils {

    /**
     * This is the cached reflective handle. It stays null when the lookup failed or after a later
     * read was refused.
     */
    @JvmField
    var buttonDrawableField: Field? = null

    /**
     * Set after the first lookup attempt whether or not it succeeded, so the reflective search
     * runs at most once.
     */
    @JvmField
    var buttonDrawableFieldFetched: Boolean = false

    /**
     * Returns the first index in [start, end) whose character is (or, when [invert] is set, is not)
     * a date delimiter, or [end] if there is none.
     */
    @JvmStatic
    fun dateCharacterOffset(start: Int, end: Int, input: String, invert: Boolean): Int {
        var i = start
        while (i < end) {
            val c = input[i]
            // Digits, ASCII letters, the colon, control characters other than tab, and characters
            // from DEL upward count as token characters. Space, tab, comma, hyphen and other
            // punctuation count as delimiters.
            val isTokenChar = c < ' ' && c != '\t' || c >= '\u007f' || c in '0'..'9' ||
                c in 'a'..'z' || c in 'A'..'Z' || c == ':'
            // With invert false this returns the first token character; with invert true it
            // returns the first delimiter. For example, for "Sun, 06" searched from 1 with invert
            // true, the result is 3, the comma.
            if (isTokenChar == !invert) {
                return i
            }
            i++
        }
        return end
    }

    @JvmStatic
    fun getButtonDrawable(button: CompoundButton): Drawable? {
        if (Build.VERSION.SDK_INT >= 23) {
            return ButtonDrawableApi23.getButtonDrawable(button)
        }
        if (!buttonDrawableFieldFetched) {
            try {
                val declaredField = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                buttonDrawableField = declaredField
                // This is needed so that the later get call works even if the field is not public.
                declaredField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
            }
            buttonDrawableFieldFetched = true
        }
        val field = buttonDrawableField
        if (field != null) {
            try {
                return field.get(button) as Drawable?
            } catch (e: IllegalAccessException) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e)
                // Clearing the handle makes later calls skip reflection and return null.
                buttonDrawableField = null
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun parseDate(end: Int, input: String): Long {
        var pos = dateCharacterOffset(0, end, input, false)
        val matcher = DatePatterns.time.matcher(input)
        var year = -1
        var hour = -1
        var dayOfMonth = -1
        var month = -1
        var minute = -1
        var second = -1
        while (pos < end) {
            // The token runs up to the next delimiter. The search starts at pos + 1 because pos
            // itself is already a token character.
            val tokenEnd = dateCharacterOffset(pos + 1, end, input, true)
            matcher.region(pos, tokenEnd)
            // Each token is tried as a time, then a day, then a month, then a year, and each field
            // is filled at most once. A token that matches nothing, or matches only fields that
            // are already set, is ignored.
            if (hour == -1 && matcher.usePattern(DatePatterns.time).matches()) {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.dayOfMonth).matches()) {
                dayOfMonth = matcher.group(1).toInt()
            } else if (month == -1 && matcher.usePattern(DatePatterns.month).matches()) {
                val monthString = matcher.group(1).lowercase(Locale.US)
                // The month is the position of the lowercased name within the month pattern's
                // source text, divided by four, so it depends on how that text is laid out.
                month = DatePatterns.month.pattern().indexOf(monthString) / 4
            } else if (year == -1 && matcher.usePattern(DatePatterns.year).matches()) {
                year = matcher.group(1).toInt()
            }
            // tokenEnd is a delimiter or end, so scanning resumes one character after it.
            pos = dateCharacterOffset(tokenEnd + 1, end, input, false)
        }
        // Two-digit years are widened: 94 becomes 1994 and 5 becomes 2005. After the first
        // adjustment the year is at least 1970, so the second test cannot fire.
        if (year in 70..99) {
            year += 1900
        }
        if (year in 0..69) {
            year += 2000
        }
        // Each require throws IllegalArgumentException when a field is still -1 or is out of
        // range.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)
        val calendar: Calendar = GregorianCalendar(Util.UTC)
        // With leniency off, a day past the month's length, such as 31 in a 30-day month, raises
        // an exception when timeInMillis is computed instead of rolling into the next month.
        calendar.isLenient = false
        // The numeric ids are the Calendar constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE, SECOND and MILLISECOND. MONTH counts from zero, hence month - 1.
        calendar.set(1, year)
        calendar.set(2, month - 1)
        calendar.set(5, dayOfMonth)
        calendar.set(11, hour)
        calendar.set(12, minute)
        calendar.set(13, second)
        calendar.set(14, 0)
        return calendar.timeInMillis
    }
}
