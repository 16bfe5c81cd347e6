/*
 * Two composable function objects that keep their inputs as fields and use them only when invoked
 * during composition. One draws a selectable badge, and the other picks a label color from the
 * field's input state.
 */
package app.continuation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.textfield.InputState

/**
 * The BoxScope receiver is not used; every field is passed straight to SelectableBadge.
 */
class BadgeIconContent(
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val label: String
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        SelectableBadge(selected, enabled, onClick, label)
    }
}

class LabelColorContent(
    val colors: TextFieldColors,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: InteractionSource
) : @Composable (InputState) -> Color {
    @Composable
    override fun invoke(state: InputState): Color {
        // An empty, unfocused field never shows the error color
        val error = if (state == InputState.UnfocusedEmpty) false else isError
        // Only the error flag depends on state; enabled and interactionSource are passed to colors
        // as given.
        return colors.a(enabled, error, interactionSource).value
    }
}
