// Stands in for the R8-renamed focus surface of Compose UI that kept its real package
// (androidx.compose.ui.focus): a_2 merges FocusRequesterModifierKt, FocusChangedModifierKt and
// FocusEventModifierKt; b_2 is the focus manager (FocusOwnerImpl in the shrunk app, reached
// through FocusManager here). Each member hands on to the real API.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** focusRequester / onFocusChanged / onFocusEvent. */
object a_2 {
    /** focusRequester(focusRequester). */
    @JvmStatic fun b(modifier: Modifier, focusRequester: FocusRequester): Modifier =
        modifier.focusRequester(focusRequester)

    /** onFocusChanged(onFocusChanged). */
    @JvmStatic fun c(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onFocusChanged as (FocusState) -> Any?
        return modifier.onFocusChanged { callback(it) }
    }

    /** onFocusEvent(onFocusEvent). */
    @JvmStatic fun d(modifier: Modifier, onFocusEvent: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val callback = onFocusEvent as (FocusState) -> Any?
        return modifier.onFocusEvent { callback(it) }
    }
}

/** The focus manager that LocalFocusManager provides. */
typealias b_2 = FocusManager

/** moveFocus(FocusDirection); R8 unboxed the direction to its value (1 Next ... 8 Exit). */
fun FocusManager.e(direction: Int): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        8 -> FocusDirection.Exit
        else -> throw IllegalArgumentException("Unknown focus direction $direction")
    }
)
