package app.ui.button;

import androidx.compose.runtime.Composer;

import P0.o_2;
import P0.r_2;

import app.models.ButtonItem;

import app.ui3.ButtonComposables;
import app.ui3.ControllerComposables;

import app.ui4.PhoneNumberController;
import app.ui4.TextFieldComposables;
import app.ui4.TextFieldController2;

import app.ui5.IconButtons;

import ad.A_2;

/**
 * Kinds 0, 1 and 2 each pick one composable. Any other kind draws ConfirmDialogButtons.
 */
public final class ButtonDispatcher implements pd.e_2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object other;
    public final int firstValue;
    public final int secondValue;

    public ButtonDispatcher(Object subject, boolean flag, Object other, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.other = other;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Sets kind 1. In this kind, firstValue reaches DefaultIconButton as a plain int, and
     * secondValue is the one whose lowest bit is set.
     */
    public ButtonDispatcher(boolean flag, TextFieldController2 textFieldController2, int firstValue, r_2 modifier, int secondValue) {
        this.kind = 1;
        this.flag = flag;
        this.subject = textFieldController2;
        this.firstValue = firstValue;
        this.other = modifier;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // In kinds 0, 2 and default, firstValue gets the lowest bit set and secondValue is
                // passed raw.
                ButtonComposables.CompactButton((o_2) this.subject, this.flag, (pd.a_2) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return A_2.a;
            case 1:
                ControllerComposables.DefaultIconButton(this.flag, (TextFieldController2) this.subject, this.firstValue, (r_2) this.other, (Composer) composer, D0.e_2.d0(this.secondValue | 1));
                return A_2.a;
            case 2:
                IconButtons.IconButton((ButtonItem) this.subject, this.flag, (r_2) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return A_2.a;
            default:
                TextFieldComposables.ConfirmDialogButtons((PhoneNumberController) this.subject, this.flag, (r_2) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return A_2.a;
        }
    }
}
