/*
 * Adapts a one-argument callback so that it writes into a single shared MutableState, with the
 * behaviour chosen by kind. Most kinds cast the argument and store it, or store true, and then
 * return Unit. Kinds 2, 3, 15, 17 and 18 return a Boolean worked out from the argument or the
 * current state. An argument of the wrong type for the chosen kind throws ClassCastException.
 */
package app.ui.compose2

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.avatar.AvatarState
import app.bottomsheet.SheetScreenState
import app.bottomsheet.SheetStatus
import app.continuation.ToggleState
import app.material.SheetPosition
import app.photo.PhotoViewerViewEntity
import app.section.SectionModel
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsKeys
import app.sheet.SheetContentState

class StateUpdater(
   val state: MutableState<Any?>,
   val kind: Int
) : Function1<Any?, Any?> {

   override fun invoke(param1: Any?): Any? {
      when (kind) {
         0 -> {
            val func3 = param1 as Function3<*, *, *, *>
            state.value = func3
         }
         1 -> {
            val boolValue = param1 as Boolean
            state.value = boolValue
         }
         2 -> {
            // Any target other than Hidden returns true; a move to Hidden returns false only while
            // the stored status is Active, for example Hidden with Active gives false || false =
            // false.
            val param1State = param1 as SheetPosition
            // The current state is only read when the sheet is about to be hidden
            return param1State != SheetPosition.Hidden ||
               (state.value as SheetScreenState).status != SheetStatus.Active
         }
         3 -> {
            // Kinds 3 and 15 record that the event happened and always answer false to the caller.
            state.value = true
            return false
         }
         4 -> {
            state.value = param1
         }
         5 -> {
            val layoutResult = param1 as TextLayoutResult
            state.value = layoutResult
         }
         6 -> {
            val layoutResult = param1 as TextLayoutResult
            val size = layoutResult.size
            state.value = size
         }
         7 -> {
            val receiver = param1 as SemanticsPropertyReceiver
            // The int semantics value is always set to 0; the flag key is added when the toggle
            // state is missing or off, so a null state counts as off.
            SemanticsHelpers.setIntValue(receiver, 0)
            val toggleState = state.value as ToggleState?
            if (toggleState == null || !toggleState.isOn) {
               receiver.set(SemanticsKeys.flagKey, Unit)
            }
         }
         8 -> {
            val floatValue = param1 as Float
            // Only an exact 0.0f sets the state, and it is never reset to false here, so once true
            // it stays true unless other code changes it.
            if (floatValue == 0.0f) {
               state.value = true
            }
         }
         9 -> {
            val size = param1 as IntSize
            // Height in pixels converted to dp
            state.value = Dp(size.height / Resources.getSystem().displayMetrics.density)
         }
         10 -> {
            state.value = true
         }
         11, 12 -> {
            val focusState = param1 as FocusState
            // Both focus kinds store isFocused on every change, so the state follows focus being
            // gained and lost.
            state.value = focusState.isFocused
         }
         13 -> {
            state.value = true
         }
         14 -> {
            state.value = true
         }
         15 -> {
            state.value = true
            return false
         }
         16 -> {
            state.value = param1
         }
         17 -> {
            val contentState = state.value as SheetContentState
            // Returns true exactly when the stored content state is not blocking; the argument is
            // ignored.
            return !contentState.isBlocking
         }
         18 -> {
            val sectionModel = state.value as SectionModel
            // Returns true only while the stored section model is not busy; the argument is
            // ignored.
            return !sectionModel.isBusy()
         }
         19 -> {
            val layoutResult = param1 as TextLayoutResult
            state.value = layoutResult
         }
         20 -> {
            val layoutResult = param1 as TextLayoutResult
            state.value = layoutResult
         }
         21 -> {
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
         22 -> {
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
         23 -> {
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
         24 -> {
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
         25 -> {
            val avatarState = param1 as AvatarState
            state.value = avatarState
         }
         26 -> {
            val photoViewerViewEntity = param1 as PhotoViewerViewEntity
            state.value = photoViewerViewEntity
         }
         27 -> {
            val avatarState = param1 as AvatarState
            state.value = avatarState
         }
         28 -> {
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
         else -> {
            // Any kind not matched above, including negative values, expects a Function0 argument
            // and stores it.
            val action_function = param1 as Function0<*>
            state.value = action_function
         }
      }
      // The storing kinds return Unit, because the value they produce lives in the shared state.
      return Unit
   }
}
