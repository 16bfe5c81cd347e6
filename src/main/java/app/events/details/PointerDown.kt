package app.events.details

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for the first press in the scope. A restricted scope's functions can only be called on it
 * as a receiver; callers that hold the scope as a parameter (StateCollector) call this instead.
 */
internal val awaitDown: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown() }
