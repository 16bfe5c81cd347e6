package app.ui3

import android.util.Log

/** True when [value] holds some non-blank text. */
@JvmName("isNotBlankValue")
fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()

/** True when the string is neither null nor blank. */
fun String?.isNotBlank(): Boolean = !isNullOrBlank()

/** Writes a debug line to the app's log. */
fun notNull(message: String) {
    Log.d("ViWin", message)
}
