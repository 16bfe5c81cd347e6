/*
 * Pointer-input block that hands its scope to StateCollector through awaitPointerEventScope.
 */
package app.events.details

import androidx.compose.ui.input.pointer.PointerInputScope

class EffectCollector : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(input: PointerInputScope) {

        input.awaitPointerEventScope(
            StateCollector()
        )

    }

}
