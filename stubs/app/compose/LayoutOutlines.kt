// Stands in for the renamed Compose foundation, UI, text and material3 names that the app's inlined
// section code puts in app.compose (the column's measure policy and arrangement, the inlined Layout's
// node setters, the item scope of a lazy list, and the compiled forms of Icon and Text), and hands on
// to the real API.
@file:Suppress("UNCHECKED_CAST")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The item scope that LazyListScope.items hands to each item's content. */
typealias ListScope = LazyItemScope

object AlignmentCompanion {
    val start: Alignment.Horizontal = Alignment.Start
}

object Arrangements {
    val vertical: Arrangement.Vertical = Arrangement.Top
}

object ColumnLayoutKt {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        i0.s_2.a(arrangement, alignment, composer, changed)
}

object BoxLayoutKt {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = P0.a_2.c(composer, modifier)
}

/** ComposeUiNode.Companion: the node factory and the setters of the inlined Layout. */
object ComposeNodeCompanion {
    val nodeFactory: Function0<*> = o1.j.b
    val setMeasurePolicy: Function2<*, *, *> = o1.j.g
    val setLocalMap: Function2<*, *, *> = o1.j.f
    val setCompoundHash: Function2<*, *, *> = o1.j.j
    val setModifier: Function2<*, *, *> = o1.j.d
}

object FontFamilyCompanion {
    val textWeight: FontWeight = FontWeight.Normal
}

fun FontStyleValue(value: Int): FontStyle = if (value == 1) FontStyle.Italic else FontStyle.Normal

/** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextAlignValue(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

private fun runComposable(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** material3 Icon(painter, contentDescription, modifier, tint) in its compiled form. */
object IconBasic {
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) {
        runComposable(composer) { Icon(painter, contentDescription, modifier ?: Modifier, tint) }
    }
}

/**
 * material3 Text in its compiled form. A parameter whose bit is set in [default] takes Text's
 * default; packed letter spacing and line height are left unspecified.
 */
object TextBasic {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun isDefault(index: Int) = default and (1 shl index) != 0
        runComposable(composer) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = TextUnit.Unspecified,
                textAlign = textAlign,
                lineHeight = TextUnit.Unspecified,
                overflow = if (isDefault(10)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (isDefault(11)) true else softWrap,
                maxLines = if (isDefault(12)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(13)) 1 else minLines,
                onTextLayout = if (isDefault(14) || onTextLayout == null) null else onTextLayout as (TextLayoutResult) -> Unit,
                style = if (isDefault(15) || style == null) androidx.compose.material3.LocalTextStyle.current else style,
            )
        }
    }
}

/** material3's LocalContentColor under the app.compose name the editor's button icon reads. */
val LocalContentColor: androidx.compose.runtime.ProvidableCompositionLocal<Color>
    get() = androidx.compose.material3.LocalContentColor

/** material3 Icon(painter, contentDescription, modifier, tint) called through IconBasic by name. */
@Composable
operator fun IconBasic.invoke(icon: Painter, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(icon, contentDescription, modifier, tint)

/** The content colour that a back button's icon row reads as its primary colour (material3's LocalContentColor). */
val LocalPrimaryColor: androidx.compose.runtime.ProvidableCompositionLocal<Color>
    get() = androidx.compose.material3.LocalContentColor

/** material3 Icon drawing [imageVector] when given, else the painter, with no content description. */
@Composable
fun IconBasic.Render(unsafeCustomImageVector: Painter?, imageVector: androidx.compose.ui.graphics.vector.ImageVector?, modifier: Modifier, tint: Color) {
    if (imageVector != null) Icon(imageVector, null, modifier, tint)
    else if (unsafeCustomImageVector != null) Icon(unsafeCustomImageVector, null, modifier, tint)
}
