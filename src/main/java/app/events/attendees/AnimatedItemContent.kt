/*
 * Draws the submit-comment button as a lazy list item, showing its main button only while comments
 * are hidden and passing its global layout position to a callback built from layoutState.
 */
package app.events.attendees

import D0.f0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import comments.SubmitVisibilityState
import commentviews.SubmitCommentButton
import statecallbacks.StateCallback

@Composable
internal fun LazyItemScope.AnimatedItemContent(
    focusRequester: FocusRequester,
    state: SubmitVisibilityState,
    isCommentsVisible: Boolean,
    error: Throwable?,
    layoutState: f0_2
)
{
    // Keyed on layoutState, so recomposition reuses one callback instance until a different layout
    // state is passed in.
    val onPositioned = remember(layoutState) { StateCallback(layoutState, 10) }
    SubmitCommentButton(
        focusRequester = focusRequester,
        state = state.state,
        isMainButtonVisible = !isCommentsVisible,
        error = error,
        modifier = Modifier.onGloballyPositioned(onPositioned)
    )
}
