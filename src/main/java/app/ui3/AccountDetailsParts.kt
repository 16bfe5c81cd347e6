package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The small parts the profile's account details (AccountItems.showDetails) are drawn with.

/** A line of text in the app's font. */
@Composable
fun TextBasic(
    text: String,
    modifier: Modifier,
    color: Color,
    font_size: TextUnit,
    font_family: FontFamily = appFontFamily,
    font_weight: FontWeight? = null,
    font_style: FontStyle,
) = Text(text = text, modifier = modifier, color = color, fontSize = font_size, fontFamily = font_family, fontWeight = font_weight, fontStyle = font_style)

/** Strings of the resources. */
object AppString {
    @Composable
    fun str(id: Int): String = stringResource(id)
}

/** A drawable icon of [size] in the title colour; with [on_click] a tap runs it. */
@Composable
fun AppIcon(int_res: Int, size: Dp, modifier: Modifier = Modifier, on_click: (() -> Unit)? = null) = Icon(
    painter = painterResource(int_res),
    contentDescription = null,
    modifier = modifier.size(size).let { if (on_click != null) it.clickable(onClick = on_click) else it },
    tint = appColors().title,
)

val SIZE_S_16: Dp = 16.dp
val SIZE_XS_12: Dp = 12.dp

/** The font and weight of the section titles. */
val right_serif_medium: FontFamily get() = appFontFamily
val right_serif: FontWeight = FontWeight.Medium

/** The gaps of the account details. */
object Spacing {
    val none: Dp = 0.dp
    val zero: Dp = 0.dp
    val micro: Dp = 4.dp
    val small: Dp = 8.dp
    val default: Dp = 16.dp
}

fun String?.isNull(): Boolean = this == null
