package app.ui.systembar

import androidx.compose.runtime.Composable
import V4.BasicTextLayout
import v0.LocalContentAlpha
import W0.u_2
import x1.TextStyle
import W0.b

// Button label drawn in contentColor faded by the current content alpha.
@Composable
public fun TextButtonContent(text: String, contentColor: Long, textStyle: TextStyle, isEnabled: Boolean, isSelected: Boolean, isPressed: Boolean) {
    // LocalContentAlpha is read at this call site, so an enclosing provider sets the alpha that
    // u_2.b applies.
    BasicTextLayout(text, u_2.b(LocalContentAlpha.current, contentColor), textStyle, isEnabled, isSelected, isPressed)
}
