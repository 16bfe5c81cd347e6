/*
 * Wraps a text button in a box that takes the caller's modifier. The label, its styling and the
 * enabled, checked and expanded flags are passed on to TextButtonContent for the button's content.
 * Only the outer box receives the caller's modifier; the button itself starts from a fresh
 * Modifier, so caller modifiers do not reach the button directly.
 */
package app.ui.systembar

import P0.Modifier
import P0.b_2
import U4.TextButton
import U4.dimensionResource
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import d0.BorderStroke
import i0.Box
import app.shape.corner.e_2
import v0.ButtonDefaults
import x1.TextStyle

// Full-width text button inside a full-width box; containerColor is used whether enabled or not.
@Composable
public fun ColumnContent(
    modifier: Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean,
    shape: e_2,
    border: BorderStroke?,
    containerColor: Long,
    label: String,
    labelColor: Long,
    labelStyle: TextStyle,
    isChecked: Boolean,
    isExpanded: Boolean
) {
    Box(
        modifier = c_2.e(modifier, 1.0f),
        contentAlignment = b_2.H
    ) {
        // isEnabled goes both to the button and to the label content, so the two stay in step.
        TextButton(
            onClick = onClick,
            modifier = c_2.b(c_2.e(Modifier, 1.0f), 0.0f, dimensionResource(2131166085), 1),
            enabled = isEnabled,
            shape = shape,
            border = border,
            colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, disabledBackgroundColor = containerColor),
            content = {
                TextButtonContent(label, labelColor, labelStyle, isEnabled, isChecked, isExpanded)
            }
        )
    }
}
