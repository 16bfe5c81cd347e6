// Stands in for the R8-renamed modifiers of Compose foundation that kept their real package
// (androidx.compose.foundation): a_2 merges BackgroundKt and ClickableKt. Colours come packed in
// Longs, as compiled code holds them.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape?): Modifier =
        modifier.background(Color(color.toULong()), shape ?: RectangleShape)

    /** background(color, shape) with the colour as a Color. */
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape?): Modifier = modifier.background(color, shape ?: RectangleShape)

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, [role: dropped by R8], onClick)
     * with default mask (4 = enabled, 8 = onClickLabel, 16 = role).
     */
    @JvmStatic fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        if (mask and 4 != 0) true else enabled,
        if (mask and 8 != 0) null else onClickLabel,
        null
    ) { onClick.invoke() }
}
