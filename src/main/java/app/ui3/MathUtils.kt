/*
 * Holds numeric helpers: float and int linear interpolation and an approximate float cube root.
 */
package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

object MathUtils {
    var cachedImageVector: ImageVector? = null

    fun lerp(a: Float, b: Float, t: Float): Float = a * (1.0f - t) + b * t

    /**
     * Scales the integer difference by t and rounds: lerp(0.5f, 10, 15) gives 10 + round(2.5) =
     * 13.
     */
    fun lerp(t: Float, a: Int, b: Int): Int = a + Math.round((b - a).toDouble() * t).toInt()

    // Initial bit-level estimate followed by two Newton iterations
    fun cubeRoot(x: Float): Float {
        var k = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        // Each step applies k - (k - x/k²)/3, the Newton update for k³ = x. With x = 8 and k = 2
        // this gives 2 - (2 - 2)/3 = 2, so an exact root stays fixed.
        k = k - (k - x / (k * k)) * 0.33333334f
        return k - (k - x / (k * k)) * 0.33333334f
    }
}

// Intentionally does nothing.
fun String.debugLog() {
}
