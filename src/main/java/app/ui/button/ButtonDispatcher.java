/*
 * A deferred call to one of four composables, picked by kind and replayed with the composer passed
 * to invoke. The caller's changed argument is unboxed but unused. The stored firstValue or
 * secondValue is passed instead, with its lowest bit set.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.models.ButtonItem;

import app.ui3.ButtonComposables;
import app.ui3.ControllerComposables;

import app.ui4.PhoneNumberController;
import app.ui4.TextFieldComposables;
import app.ui4.TextFieldController2;

import app.ui5.IconButtons;

import kotlin.Unit;

public final class ButtonDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object other;
    public final int firstValue;
    public final int secondValue;

    /**
     * Kind 0 expects subject to be Modifier.Companion and other a Function0. Kind 2 expects a
     * ButtonItem, and any kind above 2 a PhoneNumberController; for both, other must be a
     * Modifier.
     */
    public ButtonDispatcher(Object subject, boolean flag, Object other, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.other = other;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Fixes kind 1, where the roles swap: firstValue is passed as a plain int, secondValue gets
     * its low bit set, and no trailing value follows.
     */
    public ButtonDispatcher(boolean flag, TextFieldController2 textFieldController2, int firstValue, Modifier modifier, int secondValue) {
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
                // Example: firstValue 6 becomes 6 | 1 = 7 before d0, and secondValue 0 goes
                // through untouched.
                ButtonComposables.CompactButton((Modifier.Companion) this.subject, this.flag, (kotlin.jvm.functions.Function0) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return Unit.INSTANCE;
            case 1:
                ControllerComposables.DefaultIconButton(this.flag, (TextFieldController2) this.subject, this.firstValue, (Modifier) this.other, (Composer) composer, D0.e_2.d0(this.secondValue | 1));
                return Unit.INSTANCE;
            case 2:
                IconButtons.IconButton((ButtonItem) this.subject, this.flag, (Modifier) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return Unit.INSTANCE;
            default:
                TextFieldComposables.ConfirmDialogButtons((PhoneNumberController) this.subject, this.flag, (Modifier) this.other, (Composer) composer, D0.e_2.d0(this.firstValue | 1), this.secondValue);
                return Unit.INSTANCE;
        }
    }
}
