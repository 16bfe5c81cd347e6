// Stands in for the R8-renamed surface of Jetpack Compose text (androidx.compose.ui.text: TextStyle,
// TextLayoutResult, AnnotatedString and its ranges) and hands every call on to the real library.
package x1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/** androidx.compose.ui.text.TextStyle (also used under its real name). */
typealias J_2 = androidx.compose.ui.text.TextStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle

/** androidx.compose.ui.text.TextLayoutResult. */
typealias G_2 = TextLayoutResult

/** TextLayoutResult.multiParagraph. */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

/** MultiParagraph.getOffsetForPosition(position), the position given packed. */
fun MultiParagraph.e(position: Long): Int =
    getOffsetForPosition(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))

/** androidx.compose.ui.text.AnnotatedString. */
typealias f_2 = AnnotatedString

/** AnnotatedString.getStringAnnotations(start, end). */
fun AnnotatedString.c(start: Int, end: Int): List<AnnotatedString.Range<String>> = getStringAnnotations(start, end)

/** AnnotatedString.getStringAnnotations(tag, start, end). */
fun AnnotatedString.d(tag: String, start: Int, end: Int): List<AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)

/** androidx.compose.ui.text.AnnotatedString.Range. */
typealias d_2 = AnnotatedString.Range<Any?>

/** Range.item. */
val AnnotatedString.Range<*>.a: Any? get() = item

/** Range.tag. */
val AnnotatedString.Range<*>.d: String get() = tag
