/*
 * Renders a UiText as Compose text whose tagged ranges are styled and tappable, and adds a
 * map-composition node wrapper and index and range argument checks. ClickableText copies the
 * spanned text into an AnnotatedString, turns spans into string annotations, and styles each one
 * from the tag map before BasicText lays it out. The layout result saved in onTextLayout lets the
 * pointer handler map a touch offset to a character position and find a "clickable" annotation
 * there. Pressing stores that range in shared state, which restyles it until release. The check
 * helpers throw IndexOutOfBoundsException with formatted messages.
 */
package app.ui3

import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import clickabletext.ClickableTextTag
import com.mapbox.maps.LayerPosition
import mapcompose.LayerPositionNode
import mapcompose.MapApplier
import app.ui3.LocalAppColors
import uitext.UiText

@Composable
fun ClickableText(
    text: UiText,
    onClickableTextClick: (String) -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
    spanStyles: Map<ClickableTextTag, SpanStyle> = mapOf(
        ClickableTextTag.CLICKABLE to style.toSpanStyle().copy(background = Color.Transparent)
    ),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val pressedBackground = LocalAppColors.current.accent
    // Holds the clickable range under the finger. spanStyleFor reads it while the string is built,
    // so setting it in onPress recomposes the text with the accent background on that range.
    val pressedAnnotation = remember { mutableStateOf<AnnotatedString.Range<String>?>(null) }
    // Picks the span style for an annotation and highlights the one that is being pressed.
    val spanStyleFor: (Annotation) -> SpanStyle? = { annotation ->
        val spanStyle = spanStyles.entries
            .firstOrNull { it.key.name.equals(annotation.key, ignoreCase = true) }
            ?.value
        val pressed = pressedAnnotation.value
        if (pressed != null && pressed.tag == annotation.key && pressed.item == annotation.value) {
            // Matching uses tag and value, so every range with the same key and value lights up
            // together. A tag with no style in the map gets no highlight, because the copy is made
            // on null.
            spanStyle?.copy(background = pressedBackground)
        } else {
            spanStyle
        }
    }
    // The default maxLines of Int.MAX_VALUE and Clip overflow mean nothing is cut off unless the
    // caller limits lines.
    val spannedString = SpannedString(text.asCharSequence())
    val annotatedString = buildAnnotatedString {
        // The plain text is appended first, so span start and end offsets from the Spanned apply
        // to the annotated string unchanged.
        append(spannedString.toString())
        // Asking for Any returns spans of every type; those that are not converted below are
        // dropped.
        for (span in spannedString.getSpans(0, spannedString.length, Any::class.java)) {
            val start = spannedString.getSpanStart(span)
            val end = spannedString.getSpanEnd(span)
            // Bold and URL spans are turned into annotations, so they are styled like <annotation> tags.
            val annotation = when (span) {
                is StyleSpan -> if (span.style == Typeface.BOLD) {
                    Annotation("bold", "")
                } else {
                    // Italic and other non-bold StyleSpans produce no annotation and keep no
                    // styling.
                    null
                }

                is URLSpan -> Annotation("clickable", span.url)
                is Annotation -> span
                else -> null
            }
            if (annotation != null) {
                val tag = annotation.key
                val value = annotation.value
                addStringAnnotation(tag, value, start, end)
                // Tag lookup compares enum names without case, so "clickable" matches CLICKABLE.
                // With the default map, bold ranges are annotated but get no style.
                val spanStyle = spanStyleFor(annotation)
                if (spanStyle != null) {
                    addStyle(spanStyle, start, end)
                }
            }
        }
    }
    // Stays null until the first layout pass, so taps before that do nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // The pointerInput block is keyed only on the callback, so it reads the latest string through
    // this state rather than the one captured when it started.
    val currentAnnotatedString = rememberUpdatedState(annotatedString)
    BasicText(
        text = annotatedString,
        modifier = modifier.pointerInput(onClickableTextClick) {
            // Both handlers look up only the "clickable" tag; bold and other annotations are
            // styled but never reported.
            detectTapGestures(
                onPress = { offset ->
                    pressedAnnotation.value = layoutResult.value?.let { result ->
                        val position = result.getOffsetForPosition(offset)
                        // A start and end at the same offset return the annotations that cover
                        // that character; the first one wins if they overlap.
                        currentAnnotatedString.value.getStringAnnotations("clickable", position, position).firstOrNull()
                    }
                    tryAwaitRelease()
                    pressedAnnotation.value = null
                },
                onTap = { offset ->
                    layoutResult.value?.let { result ->
                        val position = result.getOffsetForPosition(offset)
                        currentAnnotatedString.value.getStringAnnotations("clickable", position, position)
                            .firstOrNull()
                            ?.let { onClickableTextClick(it.item) }
                    }
                }
            )
        },
        style = style,
        onTextLayout = { layoutResult.value = it },
        overflow = overflow,
        softWrap = true,
        maxLines = maxLines,
    )
}

@Composable
fun StyleLayerPosition(layerPosition: LayerPosition, content: (@Composable () -> Unit)?) {
    (currentComposer.applier as? MapApplier)?.let {
        // Builds a LayerPositionNode from layerPosition and composes the content as its children.
        // Outside a MapApplier composition the elvis branch throws.
        ComposeNode<LayerPositionNode, MapApplier>(
            factory = { LayerPositionNode(layerPosition) },
            update = {},
            content = { content?.invoke() }
        )
    } ?: throw IllegalStateException("Illegal use of StyleLayerPosition composable outside of MapboxMapComposable")
}

/**
 * A negative index is reported before size is checked. For example, index -1 gives "(-1) must not
 * be negative" even when size is also negative.
 */
fun indexOutOfRangeMessage(description: String?, index: Int, size: Int): String {
    if (index < 0) {
        return Strings.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return Strings.format("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * Accepts 0 until size - 1. For example, index 5 with size 5 yields "index (5) must be less than
 * size (5)". A negative size with a non-negative index raises IllegalArgumentException instead.
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    throw IndexOutOfBoundsException(if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        Strings.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        Strings.format("%s (%s) must not be negative", "index", index)
    })
}

/**
 * Allows index equal to size, as a position between elements. For example, index 5 passes with
 * size 5, and 6 fails.
 */
fun checkPosition(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(indexOutOfRangeMessage("index", index, size))
    }
}

/**
 * Valid when 0 <= start <= end <= max. The message names start first, then end, then the order.
 * For example, start 3, end 2, max 5 gives "end index (2) must not be less than start index (3)".
 */
fun checkRange(start: Int, end: Int, max: Int) {
    if (start < 0 || end < start || end > max) {
        throw IndexOutOfBoundsException(if (start < 0 || start > max) {
            indexOutOfRangeMessage("start index", start, max)
        } else if (end < 0 || end > max) {
            indexOutOfRangeMessage("end index", end, max)
        } else {
            Strings.format("end index (%s) must not be less than start index (%s)", end, start)
        })
    }
}
