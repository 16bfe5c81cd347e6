/*
 * Holds the arguments of one UiComponents.LabeledCheckbox call and makes that call each time
 * invoke runs, taking the D0.n_2 from the first argument and ignoring the second. The fields are
 * set once in the constructor and never change, so every invoke passes the same modifier, text,
 * flags, label, checked value and callback.
 */
package app.ui4;

import app.ui3.UiComponents;

public final class ButtonContent implements pd.e_2 {
    public final P0.r_2 $modifier;
    public final String $text;
    public final boolean $isError;
    public final String $label;
    public final boolean $checked;
    public final pd.c_2 $onCheckedChange;
    public final int $$changed;
    public final int $$default;

    public ButtonContent(P0.r_2 oVar, String str, boolean z, String str2, boolean z2,
                         pd.c_2 function1, int i, int i2) {
        this.$modifier = oVar;
        this.$text = str;
        this.$isError = z;
        this.$label = str2;
        this.$checked = z2;
        this.$onCheckedChange = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // Bit 0 of $$changed is set before the value goes through D0.e_2.d0, while $$default is
        // passed on unchanged.
        int iUpdateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        pd.c_2 function1 = this.$onCheckedChange;
        int i = this.$$default;
        UiComponents.LabeledCheckbox(this.$modifier, this.$text, this.$isError, this.$label, this.$checked, function1, nVar, iUpdateChangedFlags, i);
        return ad.A_2.a;
    }
}
