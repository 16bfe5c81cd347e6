// Stands in for the R8-renamed surface of Compose Material (package v0 = androidx.compose.material):
// the twins kept under their real names, called the way the app's code calls them (colours packed
// in Longs, as compiled code holds them).
package v0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composer
import A0.packedColor
import A0.packedTextOverflow
import A0.packedTextUnit
import e0.composeWith

/** LocalContentAlpha. */
val LocalContentAlpha: ProvidableCompositionLocal<Float> get() = androidx.compose.material.LocalContentAlpha

/** Text(text, modifier, color, style). */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Long, style: TextStyle) =
    androidx.compose.material.Text(text = text, modifier = modifier, color = Color(color.toULong()), style = style)

/** Icon(painter, contentDescription, modifier, tint). */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** ModalBottomSheetState. */
typealias S0_2 = androidx.compose.material.ModalBottomSheetState

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** TextKt. */
object b2_2 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, [textAlign: dropped by R8], lineHeight, overflow, softWrap, maxLines, minLines,
     * onTextLayout, style) with the default mask of the real function. A null text emits nothing.
     */
    @JvmStatic fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        if (text == null) return
        composeWith(composer) {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material.Text(
                text = text,
                modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
                color = if (mask.isDefault(2)) Color.Unspecified else packedColor(color),
                fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else packedTextUnit(fontSize),
                fontStyle = if (mask.isDefault(4)) null else fontStyle,
                fontWeight = if (mask.isDefault(5)) null else fontWeight,
                fontFamily = if (mask.isDefault(6)) null else fontFamily,
                letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else packedTextUnit(letterSpacing),
                textDecoration = if (mask.isDefault(8)) null else textDecoration,
                textAlign = null,
                lineHeight = if (mask.isDefault(10)) TextUnit.Unspecified else packedTextUnit(lineHeight),
                overflow = if (mask.isDefault(11)) TextOverflow.Clip else packedTextOverflow(overflow),
                softWrap = if (mask.isDefault(12)) true else softWrap,
                maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (mask.isDefault(14)) 1 else minLines,
                onTextLayout = if (mask.isDefault(15)) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                style = if (mask.isDefault(16) || style == null) androidx.compose.material.LocalTextStyle.current else style
            )
        }
    }
}

/** ButtonDefaults, taking its colours packed in Longs. */
object ButtonDefaults {
    /** ButtonDefaults.buttonColors(backgroundColor, disabledBackgroundColor). */
    @Composable
    fun buttonColors(backgroundColor: Long, disabledBackgroundColor: Long): androidx.compose.material.ButtonColors =
        androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = packedColor(backgroundColor),
            disabledBackgroundColor = packedColor(disabledBackgroundColor)
        )
}

/** ModalBottomSheetState.show(). */
suspend fun S0_2.b() = show()

/** ModalBottomSheetState.hide(). */
suspend fun S0_2.d() = hide()
