package util

import android.util.Log

/** Writes a debug line to logcat under the app's tag. */
fun logDebug(message: String) {
    Log.d("ViWin", message)
}
