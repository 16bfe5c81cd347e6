/*
 * Compose button styling plus small standalone helpers: a full-width button, a contrast ratio
 * between text and a translucent background, and thin wrappers that create, finalize or wrap
 * lists. None of these functions call each other.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import app.theme.ButtonHeight
import app.theme.ButtonShape
import java.util.Collections
import kotlin.collections.builders.ListBuilder

/**
 * The disabled background is set to the same primary color, so disabling the button leaves its
 * fill unchanged.
 */
@Composable
fun LabeledButton(modifier: Modifier, enabled: Boolean, label: String, onClick: () -> Unit) {
    val m = modifier.fillMaxWidth().height(ButtonHeight)
    Button(
        onClick = onClick,
        modifier = m,
        enabled = enabled,
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            disabledBackgroundColor = MaterialTheme.colors.primary
        )
    ) { Text(label) }
}

/**
 * h() is called and y is set before x is read; callers must keep the returned value, since it may
 * not be b.
 */
fun flushOrEmpty(b: ListBuilder<*>): ListBuilder<*> {
    b.h()
    b.y = true
    // An empty builder is replaced by the shared empty instance
    val result = if (b.x > 0) b else ListBuilder.z
    return result
}

/**
 * The background takes foreground as its alpha and is flattened onto alphaColor, then the text is
 * flattened onto that result. The ratio (lighter + 0.05) / (darker + 0.05) always lies between 1
 * and 21; for example, white text on opaque black gives 1.05 / 0.05 = 21.
 */
fun contrastRatio(background: Color, foreground: Float, textColor: Color, alphaColor: Color): Float {
    val bg = background.copy(alpha = foreground).compositeOver(alphaColor)
    val fg = textColor.compositeOver(bg).luminance()
    val bgLum = bg.luminance()
    val l1 = 0.05f + fg
    val l2 = 0.05f + bgLum
    return maxOf(l1, l2) / minOf(l1, l2)
}

fun <E> createBuffer(): ListBuilder<E> {
    return ListBuilder(10)
}

fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}
