// Stands in for R8-renamed AnchoredDraggableKt of Compose Material3 (androidx.compose.material3.internal,
// its own copy of the anchored-draggable state, internal there). It hands on to foundation's public
// AnchoredDraggableState, of which Material3's is a copy.
package androidx.compose.material3.internal

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateToWithDecay

object a_2 {
    /** AnchoredDraggableState.animateTo(targetValue, velocity). */
    @JvmStatic suspend fun <T> b(state: AnchoredDraggableState<T>, targetValue: T, velocity: Float) {
        state.animateToWithDecay(targetValue, velocity)
    }
}
