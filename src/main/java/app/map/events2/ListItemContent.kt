/*
 * Renders one lazy-list row holding two side-by-side text fields for one of three edit forms,
 * picking the form by an integer selector. The class is itself the item lambda, so the list calls
 * invoke with its item scope, and the row reads the form state from a shared MutableState on each
 * composition. Field values, loading flags and error messages come from that state. Click and
 * text-change handlers are created once per call site and kept across recompositions. The selector
 * and the type held by the state must agree, because every read casts the value to that branch's
 * state type.
 */
package app.map.events2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.ActionLambda
import app.core2.hasText
import app.event.create.EventStepsState
import app.events.steps.ScreenCallbacks
import app.events.steps.StateUpdateAction
import app.experience.TextChangeHandler
import app.ui.event.EditEventScreenState
import app.ui.state2.AddEditBrivoLorState
import app.ui3.TextFieldContent

/**
 * Lazy list item that draws a row of two text fields.
 *
 * [id] selects the form: 0 reads an [EditEventScreenState], 1 an
 * [EventStepsState] and any other value an
 * [AddEditBrivoLorState] from [state]. The actions of the
 * first field are bound to [firstFieldState], those of the second field
 * to [secondFieldState].
 */
internal class ListItemContent(
    private val state: MutableState<*>,
    private val firstFieldState: MutableState<*>,
    private val secondFieldState: MutableState<*>,
    private val id: Int,
) : @Composable LazyItemScope.() -> Unit {

    /**
     * Each branch builds a full-width Row whose two fields each take weight 1f, so they split the
     * width evenly after padding. Every field reads state.value again instead of caching it, so
     * one composition always shows the current form state. If id and the stored type disagree, the
     * first cast throws ClassCastException.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Any id other than 0 or 1, negatives included, falls through to the last form, so there
        // is no invalid-id case.
        when (id) {
            0 -> {
                // Padding of 16dp at start, top and end insets this row from the item edges,
                // whereas the last branch pads only the top.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first field greys out entirely while loading and asks for focus when
                    // first shown. This form shows no error for it. Handlers wrapped in remember
                    // with no keys are built on first composition and reused on every
                    // recomposition at this call site.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131952272),
                        value = (state.value as EditEventScreenState).primaryValue,
                        enabled = !(state.value as EditEventScreenState).isLoading,
                        leadingIcon = painterResource(2131230913),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        autoFocus = true,
                        onClick = remember { ActionLambda(firstFieldState, 8) },
                        onTrailingIconClick = remember { ActionLambda(firstFieldState, 9) },
                        onValueChange = remember { ValueChangeHandler(11) })

                    // The second field stays enabled but turns read-only while loading, so it
                    // keeps its normal look and clear button instead of greying out. For example,
                    // with isLoading true the first field is disabled, while this one only stops
                    // accepting edits.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131951833),
                        value = (state.value as EditEventScreenState).secondaryValue,
                        leadingIcon = painterResource(2131230913),
                        editable = !(state.value as EditEventScreenState).isLoading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        error = (state.value as EditEventScreenState).secondaryError.hasText(),
                        helperText = if ((state.value as EditEventScreenState).secondaryError.hasText()) {
                            // secondaryError holds a string resource id, not text. The !! is
                            // reached only after hasText returned true for the same value, and the
                            // resolved message becomes the helper text.
                            stringResource((state.value as EditEventScreenState).secondaryError!!)
                        } else null,
                        trailingIcon = if ((state.value as EditEventScreenState).secondaryError.hasText()) {
                            // The error icon appears together with the helper text, since both are
                            // keyed on the same hasText check.
                            painterResource(2131230938)
                        } else null,
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        showClearButton = true,
                        enabled = true,
                        onClick = remember { ActionLambda(secondFieldState, 10) },
                        onTrailingIconClick = remember { ActionLambda(secondFieldState, 11) },
                        onValueChange = remember { ValueChangeHandler(12) })
                }
            }

            // Same layout and field rules as the first form, but it reads EventStepsState and
            // passes different handler types and numbers to the callbacks.
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // As in the first form, loading disables this field outright and it carries no
                    // error display.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131952272),
                        value = (state.value as EventStepsState).primaryValue,
                        enabled = !(state.value as EventStepsState).isLoading,
                        leadingIcon = painterResource(2131230913),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        autoFocus = true,
                        onClick = remember { ActionLambda(firstFieldState, 28) },
                        onTrailingIconClick = remember { ActionLambda(firstFieldState, 29) },
                        onValueChange = remember { ScreenCallbacks(22) })

                    // The click and trailing-icon handlers of this field use StateUpdateAction on
                    // secondFieldState, while the first field in this branch uses ActionLambda.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131951833),
                        value = (state.value as EventStepsState).secondaryValue,
                        leadingIcon = painterResource(2131230913),
                        editable = !(state.value as EventStepsState).isLoading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        error = (state.value as EventStepsState).secondaryError.hasText(),
                        helperText = if ((state.value as EventStepsState).secondaryError.hasText()) {
                            // Same guard as the first form: the resource lookup runs only when the
                            // error id passed hasText.
                            stringResource((state.value as EventStepsState).secondaryError!!)
                        } else null,
                        trailingIcon = if ((state.value as EventStepsState).secondaryError.hasText()) {
                            painterResource(2131230938)
                        } else null,
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        showClearButton = true,
                        enabled = true,
                        onClick = remember { StateUpdateAction(secondFieldState, 0) },
                        onTrailingIconClick = remember { StateUpdateAction(secondFieldState, 1) },
                        onValueChange = remember { ScreenCallbacks(23) })
                }
            }

            else -> {
                // Only top padding here, so the two fields reach the item's left and right edges.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unlike the first field in the other forms, this one shows its own error:
                    // when companyError passes hasText it supplies both the helper text and the
                    // error icon.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131952270),
                        value = (state.value as AddEditBrivoLorState).company,
                        enabled = !(state.value as AddEditBrivoLorState).isLoading,
                        leadingIcon = painterResource(2131230913),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        error = (state.value as AddEditBrivoLorState).companyError.hasText(),
                        helperText = if ((state.value as AddEditBrivoLorState).companyError.hasText()) {
                            // companyError is likewise a resource id, and the !! relies on the
                            // hasText check just above.
                            stringResource((state.value as AddEditBrivoLorState).companyError!!)
                        } else null,
                        trailingIcon = if ((state.value as AddEditBrivoLorState).companyError.hasText()) {
                            painterResource(2131230938)
                        } else null,
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        autoFocus = true,
                        onClick = remember { StateUpdateAction(firstFieldState, 3) },
                        onTrailingIconClick = remember { StateUpdateAction(firstFieldState, 4) },
                        onValueChange = remember { TextChangeHandler(12) })

                    // The role field is editable only when it is neither locked nor loading. For
                    // example, isRoleLocked true with isLoading false still blocks edits, while
                    // the field stays enabled and keeps its clear button.
                    TextFieldContent(
                        modifier = Modifier.weight(1f),
                        label = stringResource(2131951832),
                        value = (state.value as AddEditBrivoLorState).role,
                        leadingIcon = painterResource(2131230913),
                        editable = !(state.value as AddEditBrivoLorState).isRoleLocked &&
                            !(state.value as AddEditBrivoLorState).isLoading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        error = (state.value as AddEditBrivoLorState).roleError.hasText(),
                        helperText = if ((state.value as AddEditBrivoLorState).roleError.hasText()) {
                            // roleError is a resource id that is resolved only after the hasText
                            // guard, the same way as the other error fields.
                            stringResource((state.value as AddEditBrivoLorState).roleError!!)
                        } else null,
                        trailingIcon = if ((state.value as AddEditBrivoLorState).roleError.hasText()) {
                            painterResource(2131230938)
                        } else null,
                        minLines = 1,
                        maxLines = 2,
                        singleLine = false,
                        showClearButton = true,
                        enabled = true,
                        onClick = remember { StateUpdateAction(secondFieldState, 5) },
                        onTrailingIconClick = remember { StateUpdateAction(secondFieldState, 6) },
                        onValueChange = remember { TextChangeHandler(13) })
                }
            }
        }
    }
}
