package app.ui3

import androidx.compose.ui.unit.Constraints

/**
 * The largest height that [Constraints] can hold beside a width of [size]: the narrower the
 * width, the more bits are left for the height (as Compose packs them).
 */
fun maxAllowedForSize(size: Int): Int = when {
    size < 0x1FFF -> 0x3FFFF
    size < 0x7FFF -> 0xFFFF
    size < 0xFFFF -> 0x7FFF
    size < 0x3FFFF -> 0x1FFF
    else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
}

fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
    Constraints(minWidth, maxWidth, minHeight, maxHeight)
