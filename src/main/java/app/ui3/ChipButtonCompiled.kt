/*
 * Adapts ChipButton to callers that pass every argument in order, followed by a Composer and
 * integer flags: iconLabel wraps the call in a composable lambda and runs it with the caller's
 * composer. Nullable Function0 callbacks become the lambdas ChipButton takes.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** [ChipButton] in the compiled form the event list's rows call (as `CardFormScreens.iconLabel`). */
object ChipButtonCompiled {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun iconLabel(
        modifier: Modifier, text: String, icon: Painter?, iconTint: Color?, secondaryTextColor: Color?,
        secondaryText: String?, isCompact: Boolean, isSelected: Boolean, isEnabled: Boolean,
        skipColorAnimation: Boolean, isOutlined: Boolean, onClick: Function0<*>?, onTrailingClick: Function0<*>?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // A null onClick becomes a lambda that does nothing, while a null onTrailingClick stays
        // null, so no close mark is drawn.
        val body: @Composable () -> Unit = {
            ChipButton(
                modifier, text, icon, iconTint, secondaryTextColor, secondaryText, isCompact, isSelected, isEnabled,
                skipColorAnimation, isOutlined, { onClick?.invoke() }, onTrailingClick?.let { { it.invoke() } },
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
