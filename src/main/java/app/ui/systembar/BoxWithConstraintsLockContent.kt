/*
 * Always draws the text, then at most one trailing element after it. The indicator appears when
 * showIndicator is set; otherwise the lock icon appears when showLockIcon is set. With neither
 * flag set, only the text is drawn.
 */
package app.ui.systembar

import P0.Modifier
import P0.b_2
import U4.painterResource
import V4.TrailingIndicator
import W0.u_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import i0.Box
import i0.BoxWithConstraintsScope
import v0.Icon
import v0.LocalContentAlpha
import v0.M_2
import v0.Text
import x1.TextStyle
import W0.b
import i0.a

// Text with an optional trailing indicator or lock icon in a box as wide as the scope allows.
@Composable
public fun BoxWithConstraintsScope.BoxWithConstraintsLockContent(
    text: String,
    textColor: Long,
    textStyle: TextStyle,
    showIndicator: Boolean,
    showLockIcon: Boolean,
    lockTint: Long,
    useContentAlpha: Boolean
) {
    // Drawn regardless of the flags.
    Text(
        text = text,
        modifier = Modifier.align(b_2.H),
        color = textColor,
        style = textStyle
    )

    // The indicator takes priority over the lock icon: with both flags true, only the indicator
    // appears, and useContentAlpha and lockTint go unused.
    if (showIndicator) {
        Box(modifier = a_2.p(c_2.s(Modifier, a()), 0.0f, 0.0f, 8.0f, 0.0f, 11)) {
            TrailingIndicator(
                Modifier.align(b_2.L),
                M_2.a.current.d()
            )
        }
    } else if (showLockIcon) {
        // Uses the same modifier chain as the indicator box, so whichever element is shown sits in
        // the same place.
        Box(modifier = a_2.p(c_2.s(Modifier, a()), 0.0f, 0.0f, 8.0f, 0.0f, 11)) {
            Icon(
                painter = painterResource(2131231185),
                contentDescription = "lock",
                modifier = Modifier.align(b_2.L),
                // Without the content alpha the icon is drawn at half opacity.
                tint = u_2.b(if (useContentAlpha) LocalContentAlpha.current else 0.5f, lockTint)
            )
        }
    }
}
