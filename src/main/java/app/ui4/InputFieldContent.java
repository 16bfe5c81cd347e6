/*
 * Stores the arguments of a PhoneNumberFields.PhoneNumberScreen call and repeats that call on each
 * invoke, taking the D0.n_2 from the first argument and ignoring the second.
 */
package app.ui4;

import components.PhoneNumberFields;

public final class InputFieldContent implements pd.e_2 {
    public final P0.r_2 $modifier;
    public final L0.c_2 $content;
    public final PhoneNumberController $controller;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final U0.o_2 $focusRequester;
    public final int $$dirty;
    public final int $$changed;
    public final int $$default;

    /**
     * The controller comes first here, although the modifier is the first field declared; only the
     * call in invoke fixes the order in which PhoneNumberScreen receives the values.
     */
    public InputFieldContent(PhoneNumberController phoneNumberController, P0.r_2 oVar, L0.c_2 n0Var,
                             boolean z, boolean z2, U0.o_2 oVar2, int i, int i2, int i3) {
        this.$controller = phoneNumberController;
        this.$modifier = oVar;
        this.$content = n0Var;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$focusRequester = oVar2;
        this.$$dirty = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.n_2 nVar = (D0.n_2) obj;
        // $$changed gets bit 0 set and goes through D0.e_2.d0; $$dirty and $$default pass through
        // as stored, with $$dirty placed just before the composer.
        int iUpdateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        int i = this.$$dirty;
        int i2 = this.$$default;
        PhoneNumberFields.PhoneNumberScreen(this.$controller, this.$modifier, this.$content, this.$enabled, this.$readOnly, this.$focusRequester, i, nVar, iUpdateChangedFlags, i2);
        return ad.A_2.a;
    }
}
