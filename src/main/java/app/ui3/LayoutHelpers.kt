/*
 * Layout pieces: a full-width horizontal line with an optional start indent, a scrollable padded
 * column for screen content, and an index bound check.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BackgroundBox(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    val indentMod = if (startIndent.value != 0f) Modifier.padding(start = startIndent) else Modifier
    // A zero thickness means a single physical pixel
    val a = if (thickness == 0.dp) (1f / LocalDensity.current.density).dp else thickness
    Box(modifier.then(indentMod).fillMaxWidth().height(a).background(color = color))
}

@Composable
fun ContentColumn(content: @Composable ColumnScope.() -> Unit) {
    // The scroll state is remembered, so the scroll position survives recomposition. The 20 dp
    // padding sits inside the scroll area, and children are centered horizontally.
    Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) { content() }
    }
}

/**
 * Only the upper bound is checked, and a toIndex equal to size passes, as for an exclusive end:
 * with size 5, a toIndex of 5 is accepted and 6 throws.
 */
fun checkRange(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
