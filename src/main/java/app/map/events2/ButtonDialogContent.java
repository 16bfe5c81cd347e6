/*
 * Composable content that draws one text-style button whose click handler calls
 * setDismissDialogVisible and setPhotoViewerVisible with false on one of the screen helpers. third
 * picks one of four branches, and they differ only in their group key and in the
 * ToggleDialogAction kind (1, 4, 6 or 8). That kind routes the click to the event photos, event
 * steps, photo picker or certificate helpers. first and second are handed unchanged to that
 * action, which is built once per group and reused on later recompositions.
 */
package app.map.events2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui3.ButtonComposables;
import app.ui3.StringResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize;
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle;

public final class ButtonDialogContent implements Function2 {
    /**
     * first and second are not read here; they are only handed to the ToggleDialogAction built for
     * the click.
     */
    public final MutableState first;
    public final MutableState second;
    /**
     * 0, 1 and 2 pick their own branches; any other value uses the default branch with action kind
     * 8.
     */
    public final int third;

    @Override
    public final Object invoke(Object s, Object version) {
        switch (this.third) {
            case 0: {
                Composer composer = (Composer) s;
                // Compose skip check: with changed = 6, 6 & 3 = 2, so the group is skipped if
                // getSkipping() is also true; changed = 7 gives 3 and the button is always drawn.
                if ((((Number) version).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // The same string resource labels the button in all four branches.
                    String cancelText = StringResources.getString(composer, 2131951724);
                    Composer composerImpl = (Composer) composer;
                    // Click handler is remembered across recompositions
                    composerImpl.startReplaceGroup(1977762686);
                    Object remembered = composerImpl.rememberedValue();
                    // When the remembered slot holds D0.m_2.a, a new action is created and stored;
                    // later recompositions read the stored instance back, so onClick keeps one
                    // identity instead of AppButton getting a new lambda each time.
                    if (remembered == D0.m_2.a) {
                        // Kind 1 makes the click call the EventPhotosScreenKt helpers with false.
                        remembered = new ToggleDialogAction(this.first, this.second, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    // The button setup is the same in every branch: MEDIUM size, JUST_TEXT style,
                    // NEUTRAL7 content, NON background and stroke, and identical trailing
                    // integers; only onClick differs.
                    ButtonComposables.AppButton(null, null, false, ButtonSize.MEDIUM, true, ButtonStyle.JUST_TEXT, ButtonContentColor.NEUTRAL7, ButtonBackgroundColor.NON, ButtonStrokeColor.NON, null, null, null, cancelText, 1, false, false, null, onClick, composerImpl, 115043328, 12585984, 118279);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) s;
                if ((((Number) version).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    String cancelText = StringResources.getString(composer, 2131951724);
                    Composer composerImpl = (Composer) composer;
                    // Each branch opens its replace group under its own key.
                    composerImpl.startReplaceGroup(1109273074);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == D0.m_2.a) {
                        // Kind 4 routes the click to the EventStepsScreenKt helpers.
                        remembered = new ToggleDialogAction(this.first, this.second, 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    ButtonComposables.AppButton(null, null, false, ButtonSize.MEDIUM, true, ButtonStyle.JUST_TEXT, ButtonContentColor.NEUTRAL7, ButtonBackgroundColor.NON, ButtonStrokeColor.NON, null, null, null, cancelText, 1, false, false, null, onClick, composerImpl, 115043328, 12585984, 118279);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) s;
                if ((((Number) version).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    String cancelText = StringResources.getString(composer, 2131951724);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(237230812);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == D0.m_2.a) {
                        // Kind 6 routes the click to the PhotoPickerScreenKt helpers.
                        remembered = new ToggleDialogAction(this.first, this.second, 6);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    ButtonComposables.AppButton(null, null, false, ButtonSize.MEDIUM, true, ButtonStyle.JUST_TEXT, ButtonContentColor.NEUTRAL7, ButtonBackgroundColor.NON, ButtonStrokeColor.NON, null, null, null, cancelText, 1, false, false, null, onClick, composerImpl, 115043328, 12585984, 118279);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) s;
                if ((((Number) version).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    String cancelText = StringResources.getString(composer, 2131951724);
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(347956307);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == D0.m_2.a) {
                        // Kind 8 is not a listed case in ToggleDialogAction, so it falls to that
                        // class's default and calls the CertificateScreenKt helpers.
                        remembered = new ToggleDialogAction(this.first, this.second, 8);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    ButtonComposables.AppButton(null, null, false, ButtonSize.MEDIUM, true, ButtonStyle.JUST_TEXT, ButtonContentColor.NEUTRAL7, ButtonBackgroundColor.NON, ButtonStrokeColor.NON, null, null, null, cancelText, 1, false, false, null, onClick, composerImpl, 115043328, 12585984, 118279);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * i is stored as third and decides the branch on every invoke; the two states are kept as
     * given.
     */
    public ButtonDialogContent(MutableState mutableState, MutableState otherState, int i) {
        this.third = i;
        this.first = mutableState;
        this.second = otherState;
    }
}
