package app.ui3

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * The app's button ([AppButton]) in the form its compiled callers use (ButtonComposables.button):
 * the arguments in AppButton's order, then the caller's composer, its two changed words and the
 * mask of the arguments left at their defaults (bit 13: maxLines).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object CompiledButtons {
    fun button(
        modifier: Modifier?, contentModifier: Modifier?, outlined: Boolean, size: ButtonSize, enabled: Boolean,
        style: ButtonStyle, contentColor: ButtonContentColor, backgroundColor: ButtonBackgroundColor,
        strokeColor: ButtonStrokeColor, leadingIcon: Painter?, trailingIcon: Painter?, icon: Painter?, text: String?,
        maxLines: Int, isLoading: Boolean, condensed: Boolean, textStyle: TextStyle?, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            AppButton(
                modifier ?: Modifier, contentModifier ?: Modifier, outlined, size, enabled, style, contentColor,
                backgroundColor, strokeColor, leadingIcon, trailingIcon, icon, text,
                if (default and (1 shl 13) != 0) 3 else maxLines, isLoading, condensed,
                textStyle ?: LocalTextStyle.current, onClick,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** The round icon button ([IconButton]) under the names its compiled callers give. */
    @Composable
    fun RoundIconButton(isEnabled: Boolean, painter: Painter, onClick: () -> Unit) =
        IconButton(enabled = isEnabled, icon = painter, onClickListener = onClick)
}
