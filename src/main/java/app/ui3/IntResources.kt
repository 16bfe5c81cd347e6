package app.ui3

import androidx.compose.runtime.Composable

/** Whether a message resource id is set (-1 and 0 mean none). */
val Int.isMeaningful: Boolean
    get() = isSet(this)

/** The string resource with this id. */
@Composable
fun Int.string(): String = getString(this)
