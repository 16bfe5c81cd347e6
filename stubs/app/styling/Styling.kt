// Stands in for Compose names that the app's compiled screens put in app.styling (clip, the rounded
// and circle shapes, sp sizes packed in Longs as compiled code holds a TextUnit), and hands on to
// the real library.
package app.styling

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

object Clipping {
    /** modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)
}

object CornerShapes {
    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    @JvmField val circle: Shape = CircleShape
}

object TextSizes {
    /** size.sp, packed: type 1 (sp) in the high word, the float's bits in the low word. */
    @JvmStatic
    fun sp(size: Number): Long = (1L shl 32) or (size.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** size.sp undone by the font scale, so the text keeps its size whatever the user's font setting. */
    @JvmStatic
    fun scaledSp(size: Int, composer: Composer): Long = sp(size / composer.consume(LocalDensity).fontScale)
}
