package app.events.details

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * The loop never exits, so this runs until its coroutine is cancelled.
 */
class StateCollector : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(data: AwaitPointerEventScope) {

        // Keeps waiting for presses so that they never reach the content below
        while (true) {
            (awaitDown as suspend (AwaitPointerEventScope) -> Any)(data)
        }

    }

}
