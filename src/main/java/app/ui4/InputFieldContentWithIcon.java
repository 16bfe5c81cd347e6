/*
 * Stores the arguments of a PhoneNumberFields.PhoneNumberContent call, including a leading icon
 * and an error flag. It repeats that call on each invoke, with the D0.n_2 taken from the first
 * argument; the second argument is ignored.
 */
package app.ui4;

import components.PhoneNumberFields;

public final class InputFieldContentWithIcon implements pd.e_2 {
    public final boolean $enabled;
    public final PhoneNumberController $controller;
    public final P0.r_2 $modifier;
    public final pd.e_2 $leadingIcon;
    public final boolean $isError;
    public final boolean $readOnly;
    public final U0.o_2 $focusRequester;
    public final L0.c_2 $content;
    public final int $$dirty;
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order matches the order of the PhoneNumberContent call, so a new argument has
     * to be added at the same place in both.
     */
    public InputFieldContentWithIcon(boolean z, PhoneNumberController phoneNumberController, P0.r_2 oVar, pd.e_2 e2Var,
                                     boolean z2, boolean z3, U0.o_2 oVar2, L0.c_2 n0Var, int i, int i2, int i3) {
        this.$enabled = z;
        this.$controller = phoneNumberController;
        this.$modifier = oVar;
        this.$leadingIcon = e2Var;
        this.$isError = z2;
        this.$readOnly = z3;
        this.$focusRequester = oVar2;
        this.$content = n0Var;
        this.$$dirty = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // Only $$changed is altered, by setting bit 0 before D0.e_2.d0. $$dirty goes in right
        // after $content and ahead of the composer, and $$default goes last.
        int iUpdateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        int i = this.$$dirty;
        int i2 = this.$$default;
        PhoneNumberFields.PhoneNumberContent(this.$enabled, this.$controller, this.$modifier, this.$leadingIcon, this.$isError, this.$readOnly, this.$focusRequester, this.$content, i, nVar, iUpdateChangedFlags, i2);
        return ad.A_2.a;
    }
}
