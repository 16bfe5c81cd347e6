package common

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/** A layout's position callback that keeps the layout's measured width (px) in [width]; [kind] marks the caller. */
class KotlinJvmInternalRunnable(private val width: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        width.intValue = coordinates.size.width
    }
}
