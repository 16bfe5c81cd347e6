/*
 * Holds the app's main text button and a shorthand for reading string resources during
 * composition. MainButton turns its size, stroke, content and background enums into dp and
 * color-scheme colors through when blocks. It then hands the resolved colors and shape to a
 * Material3 Button, whose label is drawn by ButtonContent from the same enums and text.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonContent
import app.ui3.createColorScheme
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/** The text of the string resource [id]. */
@Composable
fun String(@StringRes id: Int): String = stringResource(id)

/**
 * The app's text button: [text] in [contentColor] on [color], framed by [strokeColor], as tall as
 * [size] gives (48 dp for MEDIUM).
 */
@Composable
fun MainButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    color: ButtonBackgroundColor,
    strokeColor: ButtonStrokeColor = ButtonStrokeColor.NON,
    contentColor: ButtonContentColor,
    text: String,
    onClick: () -> Unit,
) {
    // Every color chosen below is taken from this one scheme.
    val scheme = createColorScheme()
    // One shape is shared by the border and the Button, so the 1.5 dp stroke follows the same 10
    // dp corners as the fill.
    val shape = RoundedCornerShape(10.dp)
    // Heights are applied as minimums through defaultMinSize, so a taller label can still grow the
    // button; SMALL, for example, gives at least 40 dp.
    val height = when (size) {
        ButtonSize.LARGE -> 56.dp
        ButtonSize.MEDIUM -> 48.dp
        ButtonSize.SMALL -> 40.dp
        ButtonSize.ULTRA_SMALL -> 36.dp
    }
    // NON maps to transparent, and the border width below also drops to 0 dp for NON, so no stroke
    // shows.
    val borderColor = when (strokeColor) {
        ButtonStrokeColor.BLUE -> scheme.blue
        ButtonStrokeColor.RED -> scheme.red
        ButtonStrokeColor.GRAY -> scheme.gray
        ButtonStrokeColor.NON -> scheme.transparent
    }
    // These when blocks are expressions over enums, so each must cover every entry; adding an enum
    // entry fails compilation until it gets a color here.
    val content: Color = when (contentColor) {
        ButtonContentColor.NEUTRAL10 -> scheme.neutral10
        ButtonContentColor.NEUTRAL7 -> scheme.neutral7
        ButtonContentColor.YELLOW -> scheme.yellow
        ButtonContentColor.NEUTRAL1 -> scheme.neutral1
        ButtonContentColor.NEUTRAL0 -> scheme.neutral0
        ButtonContentColor.BLUE -> scheme.blue
        ButtonContentColor.RED -> scheme.red
    }
    // Background and content colors come from separate enums; a NON background is transparent,
    // which leaves only the stroke visible if one is set.
    val background: Color = when (color) {
        ButtonBackgroundColor.NEUTRAL10 -> scheme.neutral10
        ButtonBackgroundColor.YELLOW -> scheme.yellow
        ButtonBackgroundColor.NEUTRAL1 -> scheme.neutral1
        ButtonBackgroundColor.NEUTRAL0 -> scheme.neutral0
        ButtonBackgroundColor.BLUE -> scheme.blue
        ButtonBackgroundColor.BLUE10 -> scheme.blue10
        ButtonBackgroundColor.LIGHT_GRAY -> scheme.lightGray
        ButtonBackgroundColor.NON -> scheme.transparent
    }
    // ButtonColors takes container, content, disabled container and disabled content in that
    // order, so a disabled button shows disabledContent on neutral1.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minHeight = height)
            .border(if (strokeColor == ButtonStrokeColor.NON) 0.dp else 1.5.dp, borderColor, shape),
        shape = shape,
        colors = ButtonColors(background, content, scheme.neutral1, scheme.disabledContent),
        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 12.dp),
    ) {
        // The composable that ButtonContent returns is invoked here with the button's row scope
        // and the current composer, so the label draws inside this Button.
        ButtonContent(
            Modifier, false, color, contentColor, ButtonStyle.JUST_TEXT, null, null, false, true,
            size, text, false, 3, LocalTextStyle.current, null, true,
        ).invoke(this, currentComposer, 0)
    }
}
