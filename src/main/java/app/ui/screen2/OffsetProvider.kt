/*
 * Gives Modifier.offset a y offset read from the Animatable each time it is called; x stays 0.
 */
package app.ui.screen2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Vertical offset that follows the animated value; every index yields the same offset.
class OffsetProvider(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val index: Int
) : (Density) -> IntOffset {

    override fun invoke(
        density: Density
    ): IntOffset {

        return when (index) {

            0 -> {

                // toInt truncates toward zero, so -199.7 gives y = -199 and -0.4 gives 0. The
                // result is in pixels, not dp.
                IntOffset(x = 0, y = offsetAnimatable.value.toInt())
            }

            1 -> {

                IntOffset(x = 0, y = offsetAnimatable.value.toInt())
            }

            2 -> {

                IntOffset(x = 0, y = offsetAnimatable.value.toInt())
            }

            3 -> {

                IntOffset(x = 0, y = offsetAnimatable.value.toInt())
            }

            else -> {

                IntOffset(x = 0, y = offsetAnimatable.value.toInt())
            }
        }
    }
}
