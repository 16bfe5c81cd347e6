/*
 * Renders one of two buttons through ButtonComposables.button, chosen by kind. Kind 0 gives a
 * large text-only button whose enabled and loading flags come from isPrimaryEnabled and
 * isPrimaryLoading. Any other kind gives a small left-icon button driven by isSecondaryEnabled,
 * with loading fixed at false. Both branches read EditorUiState from the shared state on every
 * call, and both pass an EditorClickAction built from the same viewModel, with the kind as its
 * second argument and kept in the composer between calls.
 */
package app.feature.ui

import app.ui3.CompiledButtons as ButtonComposables
import app.ui3.IconResources
import app.ui3.StringResources
import app.ui3.UiHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import ui.state.EditorUiState
import D0.B
import D0.O
import D0.V
import D0.p
import D0.K
import D0.f0
import D0.h
import D0.e
import androidx.compose.foundation.layout.a

/**
 * The kind given at construction never changes, so an instance always draws the same button; 1, 7
 * or -2 all take the second branch.
 */
class ButtonListItems(private val viewModel: EditorViewModel, private val state: androidx.compose.runtime.State<*>, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.B()) {
                    // The skip test masks changed with 0x11: changed 0x10 gives 16 and can skip
                    // here when composer.B() is true, while 0x11 gives 17 and always draws.
                    composer.O()
                } else {
                    // The modifier is built from the innermost call outward:
                    // UiHelpers.itemModifier on Modifier comes first, and each wrapping call takes
                    // the previous result as its first argument.
                    val modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.b_2.a.a(UiHelpers.itemModifier(composer, Modifier),
                            P0.b_2.Q), 0.0f, 30f, 0.0f, 12f, 5), 1.0f)
                    val btnType = ButtonSize.LARGE
                    // state.value must hold an EditorUiState, or this cast throws
                    // ClassCastException.
                    val btnEnabled = (state.value as EditorUiState).isPrimaryEnabled
                    val btnLoading = (state.value as EditorUiState).isPrimaryLoading
                    val btnBackgroundColor = ButtonBackgroundColor.NEUTRAL10
                    val btnTextColor = ButtonContentColor.NEUTRAL0
                    val btnText = StringResources.string(composer, 2131952236)
                    composer.V(736598934)
                    val viewModelChanged = composer.h(viewModel)
                    var remembered = composer.K()
                    // A new EditorClickAction is made only when composer.h(viewModel) is true or
                    // composer.K() returns Composer.Empty; otherwise the stored action is reused.
                    if (viewModelChanged || remembered == Composer.Empty) {
                        remembered = EditorClickAction(viewModel, 0)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val current = remembered as () -> Unit
                    composer.p(false)
                    ButtonComposables.button(modifier, null, false, btnType, btnEnabled, ButtonStyle.JUST_TEXT, btnTextColor, btnBackgroundColor, ButtonStrokeColor.NON, null, null, null, btnText, 0, btnLoading, false,
                            null, current, composer, 14158848, 0, 110374)
                }
            }
            else -> {
                // Skip when nothing changed since the last composition
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 6f, 0.0f, 0.0f, 13), 1.0f)
                    val btnType = ButtonSize.SMALL
                    val btnEnabled = (state.value as EditorUiState).isSecondaryEnabled
                    val btnShape = ButtonStyle.INCLUDE_LEFT_ICON
                    val btnBackgroundColor = ButtonBackgroundColor.BLUE10
                    val btnTextColor = ButtonContentColor.BLUE
                    val btnStrokeColor = ButtonStrokeColor.NON
                    val btnIcon = IconResources.painter(2131230900, 0, composer)
                    val btnText = StringResources.string(composer, 2131951661)
                    composer.V(736565882)
                    val viewModelChanged = composer.h(viewModel)
                    var remembered = composer.K()
                    if (viewModelChanged || remembered == Composer.Empty) {
                        remembered = EditorClickAction(viewModel, 1)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onButtonClick = remembered as () -> Unit
                    composer.p(false)
                    // Where kind 0 passes btnLoading this call passes a fixed false, and it adds
                    // btnIcon, so no loading flag from EditorUiState reaches this button.
                    ButtonComposables.button(modifier, null, false, btnType, btnEnabled, btnShape, btnTextColor, btnBackgroundColor, btnStrokeColor, btnIcon, null, null, btnText, 0, false,
                            false, null, onButtonClick, composer, 115018758, 0, 125958)
                }
            }
        }
    }
}
