/*
 * Captures every argument of one ButtonComposables.AppButton call and replays that call when
 * invoked with a composer. All fields except the two change masks go to AppButton as stored, in
 * the order the constructor takes them. Adding an AppButton parameter therefore needs a field, a
 * constructor argument and a slot in invoke.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui3.ButtonComposables;

import kotlin.Unit;

import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize;
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor;
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle;

import androidx.compose.ui.text.TextStyle;

public final class ButtonRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * A second Modifier-typed value, held as Modifier.Companion and passed in the slot after
     * modifier.
     */
    public final Modifier.Companion modifierCompanion;
    public final boolean enabled;
    public final ButtonSize buttonSize;
    public final boolean loading;
    public final ButtonStyle buttonStyle;
    public final ButtonContentColor buttonContentColor;
    public final ButtonBackgroundColor buttonBackgroundColor;
    public final ButtonStrokeColor buttonStrokeColor;
    public final androidx.compose.ui.graphics.painter.Painter leadingIcon;
    public final androidx.compose.ui.graphics.painter.Painter trailingIcon;
    public final androidx.compose.ui.graphics.painter.Painter icon;
    public final String text;
    public final int maxLines;
    public final boolean fillMaxWidth;
    public final boolean showBorder;
    public final TextStyle textStyle;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Gets its lowest bit set before d0: 4 becomes 5, and 5 stays 5.
     */
    public final int changed;
    /**
     * Goes through d0 without the bit set, so 4 stays 4.
     */
    public final int changed1;
    /**
     * Passed to AppButton raw, without d0.
     */
    public final int defaults;

    /**
     * Only stores its arguments; nothing is validated or defaulted here, so nulls reach AppButton
     * as given.
     */
    public ButtonRenderer(Modifier modifier, Modifier.Companion modifierCompanion, boolean enabled, ButtonSize buttonSize, boolean loading, ButtonStyle buttonStyle, ButtonContentColor buttonContentColor, ButtonBackgroundColor buttonBackgroundColor, ButtonStrokeColor buttonStrokeColor, androidx.compose.ui.graphics.painter.Painter leadingIcon, androidx.compose.ui.graphics.painter.Painter trailingIcon, androidx.compose.ui.graphics.painter.Painter icon, String text, int maxLines, boolean fillMaxWidth, boolean showBorder, TextStyle textStyle, kotlin.jvm.functions.Function0 onClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.modifierCompanion = modifierCompanion;
        this.enabled = enabled;
        this.buttonSize = buttonSize;
        this.loading = loading;
        this.buttonStyle = buttonStyle;
        this.buttonContentColor = buttonContentColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.buttonStrokeColor = buttonStrokeColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.icon = icon;
        this.text = text;
        this.maxLines = maxLines;
        this.fillMaxWidth = fillMaxWidth;
        this.showBorder = showBorder;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The composer argument is cast to Composer, so invoke must receive one.
        ButtonComposables.AppButton(this.modifier, this.modifierCompanion, this.enabled, this.buttonSize, this.loading, this.buttonStyle, this.buttonContentColor, this.buttonBackgroundColor, this.buttonStrokeColor, this.leadingIcon, this.trailingIcon, this.icon, this.text, this.maxLines, this.fillMaxWidth, this.showBorder, this.textStyle, this.onClick, (Composer) composer, D0.e_2.d0(this.changed | 1), D0.e_2.d0(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
