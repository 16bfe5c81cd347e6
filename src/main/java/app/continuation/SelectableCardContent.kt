/*
 * Two composable function objects for card content. The first wraps caller content in a column
 * that is selectable as a whole and padded by the given values. The second stacks a text field and
 * an optional progress indicator in a full-width box. The field and FieldTrailingContent share the
 * focused state and focusRequester, so focus changes made by one are seen by the other on the next
 * composition.
 */
package app.continuation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui3.ImageComposables
import app.ui4.TextFieldController2
import app.input.FieldTrailingContent
import app.ui3.AppTheme

class SelectableCardContent(
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val padding: PaddingValues,
    val content: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // selectable is applied before padding, so the padded area is also part of the touch
        // target.
        Column(
            modifier = Modifier
                .selectable(selected = selected, enabled = enabled, onClick = onClick)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { content() }
        )
    }
}

/**
 * focused is a MutableState shared with FieldTrailingContent, and reading it here ties this
 * content to recomposition when it changes.
 */
class TextFieldWithIndicator(
    val controller: TextFieldController2,
    val showIndicator: Boolean,
    val focused: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val requestFocus: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The Box draws children in order at its default top-start alignment, so the indicator is
        // drawn over the field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            content = {
                val isFocused = focused.value
                ImageComposables.Field(
                    modifier = Modifier.padding(vertical = 8.dp),
                    controller = controller,
                    focused = isFocused,
                    content = FieldTrailingContent(focusRequester, requestFocus, controller, focused)
                )
                if (showIndicator) {
                    // Padding is applied after size, so it is taken out of the 32 dp. 16 dp of end
                    // padding and 8 dp top and bottom leave a 16 by 16 dp spinner.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(32.dp)
                            .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        color = AppTheme.colors.progress,
                        strokeWidth = 2.dp
                    )
                }
            }
        )
    }
}
